// Stand-in for vivo's ad SDK (an ad service): the unified ads' error.
package com.vivo.mobilead.unified.base;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {

    public VivoAdError(String errorMsg) {
        super(errorMsg);
    }
}

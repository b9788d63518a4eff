// Stand-in for vivo's ad SDK (an ad service): the interstitial's error.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {

    public VivoAdError(String errorMsg) {
        super(errorMsg);
    }
}

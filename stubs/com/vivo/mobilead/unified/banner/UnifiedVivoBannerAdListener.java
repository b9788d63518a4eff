// Stand-in for vivo's ad SDK (an ad service): the banner ad's callbacks.
package com.vivo.mobilead.unified.banner;

import android.view.View;
import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClose();

    void onAdClick();

    void onAdReady(View adView);

    void onAdShow();
}

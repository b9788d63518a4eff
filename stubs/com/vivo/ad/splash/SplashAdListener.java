// Stand-in for vivo's ad SDK (an ad service): the splash ad's callbacks.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onNoAD(AdError adError);

    void onADPresent();

    void onADDismissed();

    void onADClicked();
}

// Stand-in for vivo's ad SDK (an ad service): an interstitial ad, shown as a plain dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final Activity activity;
    private final IAdListener listener;

    /**
     * The parameters, position ID included, are ignored here, while vivo's SDK requests an ad for
     * that position.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams adParams, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        String offline = AdError.offline(activity);
        if (offline != null) {
            listener.onAdFailed(new VivoAdError(offline));
            return;
        }
        listener.onAdReady();
    }

    public void showAd() {
        new AlertDialog.Builder(activity).setMessage("AD").show();
        listener.onAdShow();
    }
}

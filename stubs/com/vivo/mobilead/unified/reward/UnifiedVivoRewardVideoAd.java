// Stand-in for vivo's ad SDK (an ad service): a reward video ad, whose video plays to its end at once.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {

    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        String offline = AdError.offline(activity);
        if (offline != null) {
            listener.onAdFailed(new VivoAdError(offline));
            return;
        }
        listener.onAdReady();
        mediaListener.onVideoCached();
    }

    /**
     * The passed activity is unused and no video plays, while vivo's SDK plays the ad before
     * verifying the reward.
     */
    public void showAd(Activity activity) {
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}

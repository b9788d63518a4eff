/*
 * Drives the game's ads from static state. initAd loads a bottom banner and a splash ad, playVideo
 * loads a rewarded video that shows itself once cached, and showInsert loads an interstitial that
 * shows itself once ready. Every ad object is built against the static app activity, so setApp
 * must run before any of these calls. Results go back to the script engine by evaluating
 * cc.director.emit strings on the GL thread, as either a reward event or an AD_TOAST message.
 * Status and error text from the splash and interstitial callbacks collects in errMsg, and a
 * splash that fails to load falls back to an interstitial.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsManager {

    /**
     * Activity that hosts every ad view and runs the GL-thread callbacks; it stays null until
     * setApp is called, and every loader and showMsg dereference it.
     */
    public static AppActivity app;
    private static VivoSplashAd vivoSplashAd;
    private static AdParams videoAdParams;
    private static AdParams bannerAdParams;
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static VivoInterstitialAd vivoInterstitialAd;
    private static AdsManager instance = null;
    private static SplashAdParams splashAdParams;
    private static InterstitialAdParams interstitialAdParams;
    private static UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Last status or error text, overwritten by splash events and interstitial failures; null
     * until one of them fires.
     */
    private static String errMsg;

    public void setErrmsg(String str) {
        errMsg = str;
    }

    /**
     * Sends whatever errMsg holds at call time; if nothing has been written yet, showMsg receives
     * null.
     */
    public static void showErrMsg() {
        showMsg(errMsg);
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; all ad state is
     * static, so the instance only serves setErrmsg, setApp and closeSplash.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void setApp(AppActivity activity) {
        app = activity;
    }

    /**
     * Loads the banner before the splash; the video and interstitial are not loaded here, only
     * when playVideo or showInsert is called.
     */
    public static void initAd() {
        System.out.println("init Ad");
        initBannerAd();
        initSplash();
    }

    private static void initVideoAd() {
        // A one-slot array lets the anonymous listeners below reach the ad object, which is only
        // created after they are.
        final UnifiedVivoRewardVideoAd[] videoAd = new UnifiedVivoRewardVideoAd[1];
        // 激励视频回调
        UnifiedVivoRewardVideoAdListener vivoRewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                showMsg("暂无视频");
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onRewardVerify() {
                // 发送奖励
                app.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        // Posted through runOnGLThread so the script is evaluated on the engine's
                        // GL thread; game code listening for Reward_callback grants the reward.
                        String jscmd = "cc.director.emit(\"Reward_callback\")";
                        Cocos2dxJavascriptJavaBridge.evalString(jscmd);
                    }
                });
            }
        };

        MediaListener videoADMediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                // Playback errors give the same toast as a failed load.
                showMsg("暂无视频");
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {
                // Shows as soon as the video is cached, so playVideo both loads and plays; each
                // call builds a fresh ad object and replaces vivoRewardVideoAd.
                videoAd[0].showAd(app);
            }
        };
        AdParams.Builder videoBuilder = new AdParams.Builder("YOUR_VIDEO_AD_POSITION_ID");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        videoBuilder.setBackUrlInfo(backUrlInfo);

        videoAdParams = videoBuilder.build();
        vivoRewardVideoAd = videoAd[0] = new UnifiedVivoRewardVideoAd(app, videoAdParams,
                vivoRewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(videoADMediaListener);
        vivoRewardVideoAd.loadAd(); // 加载广告
    }

    private static void initBannerAd() {
        // 广告UI交互回调
        UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdReady(View adView) {
                RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                DisplayMetrics dm = new DisplayMetrics();
                app.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Shifts the bottom-aligned view down by the screen height in pixels minus 50; on
                // a 1920-pixel-tall display that is a translation of 1870.
                adView.setTranslationY(dm.heightPixels - 50);
                app.addContentView(adView, rllp);
            }

            @Override
            public void onAdShow() {
            }
        };

        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_BANNER_AD_POSITION_ID");
        // The banner reloads its content every 30 seconds without further calls.
        adParamsBuilder.setRefreshIntervalSeconds(30);
        bannerAdParams = adParamsBuilder.build();

        // Destroys the previous banner before replacing it, so a repeated initAd does not leave
        // the old one loaded.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(app, bannerAdParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }

    private static void initSplash() {
        SplashAdParams.Builder splashAdParamsBuilder = new SplashAdParams.Builder("YOUR_SPLASH_AD_POSITION_ID");
        splashAdParamsBuilder.setFetchTimeout(5000);
        splashAdParamsBuilder.setSplashOrientation(1);
        splashAdParamsBuilder.setAppTitle("迷你宠物娃娃");
        splashAdParamsBuilder.setAppDesc("万物皆可萌");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");

        splashAdParamsBuilder.setBackUrlInfo(backUrlInfo);
        splashAdParams = splashAdParamsBuilder.build();
        // Passes the static listener declared below; it is initialized with the class, before any
        // call can reach here.
        vivoSplashAd = new VivoSplashAd(app, mSplashAdListener, splashAdParams);
        vivoSplashAd.loadAd();
    }

    private static void initInterstitialAd() {
        // Same one-slot array as in initVideoAd, because the listener is created before the
        // interstitial it shows.
        final VivoInterstitialAd[] insertAd = new VivoInterstitialAd[1];

        IAdListener adListener = new IAdListener() {
            @Override
            public void onAdReady() {
                // Shows the interstitial as soon as it loads, so showInsert displays one per call;
                // a failure only records the error text in errMsg, with no toast.
                insertAd[0].showAd();
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                errMsg = vivoAdError.toString();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShow() {
            }
        };
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_AD_POSITION_ID");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");

        builder.setBackUrlInfo(backUrlInfo);
        interstitialAdParams = builder.build();
        vivoInterstitialAd = insertAd[0] = new VivoInterstitialAd(app, interstitialAdParams, adListener);
        vivoInterstitialAd.load(); // 加载广告
    }

    public static void playVideo() {
        initVideoAd();
    }

    public static void showInsert() {
        initInterstitialAd();
    }

    /**
     * Guarded because the splash only exists after initAd has run.
     */
    public void closeSplash() {
        if (vivoSplashAd != null) {
            vivoSplashAd.close();
        }
    }

    public static void showMsg(String msg) {
        // 转义后再拼进 JS 字符串
        final String message = msg == null ? null : msg.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Builds cc.director.emit("AD_TOAST","...") with the escaped text inside the
                // double-quoted script literal.
                String jscmd = "cc.director.emit(\"AD_TOAST\",\"" + message + "\")";
                System.out.println(jscmd);
                Cocos2dxJavascriptJavaBridge.evalString(jscmd);
            }
        });
    }

    /**
     * Shared listener for every splash load; it writes status text into errMsg and closes the
     * splash when it is dismissed or clicked.
     */
    private static SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onNoAD(AdError adError) {
            // Keeps the error text and falls back to an interstitial, which shows itself once
            // loaded.
            errMsg = adError.getErrorMsg();
            // 开屏加载失败，或展示失败
            initInterstitialAd();
        }

        /**
         * 广告已经开始展示
         */
        @Override
        public void onADPresent() {
            errMsg = "adPresent";
        }

        /**
         * 用户点击跳过，关闭当前开屏广告
         */
        @Override
        public void onADDismissed() {
            errMsg = "adDismissed";
            // Closes the splash on dismissal; a click closes it the same way.
            vivoSplashAd.close();
        }

        @Override
        public void onADClicked() {
            vivoSplashAd.close();
            errMsg = "adClicked";
        }
    };
}

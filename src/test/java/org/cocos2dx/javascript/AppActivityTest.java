/*
 * Robolectric tests that launch AppActivity with the ad stubs in place and check what AdsManager
 * puts on screen and sends to the JavaScript bridge. The bridge stub only logs each script under
 * its class name, so bridge() reads the last logged script, and errMsg() first asks AdsManager to
 * send its stored error. offline() clears the shadowed active network, after which each stub's
 * load reports a "no network connection" error. Each test calls launch() before any other
 * AdsManager call, so AppActivity.onCreate has already registered the activity with it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Runs the app as AppActivity starts it and calls AdsManager as the game's JavaScript does. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * AdError.toString gives the simple class name, a colon and a space, then the message, so this
     * is what a VivoAdError with the stubs' offline message prints as.
     */
    private static final String OFFLINE = toast("VivoAdError: no network connection");

    private static ViewGroup launch() {
        // setupActivity takes the activity through create, start and resume. android.R.id.content
        // is the frame that addContentView fills, so the banner and splash views are expected
        // among its children.
        return Robolectric.setupActivity(AppActivity.class).findViewById(android.R.id.content);
    }

    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // AdError.offline treats a null active network as offline, so any ad load after this call
        // fails.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String toast(String text) {
        // No escaping happens here, so callers must pass text already escaped, as the showMsg test
        // does.
        return "cc.director.emit(\"AD_TOAST\",\"" + text + "\")";
    }

    /** The last script that reached the JavaScript bridge. */
    private static String bridge() {
        // ShadowLog keeps the Log calls made during the test; if nothing has reached the bridge
        // yet, the list is empty and get(-1) throws IndexOutOfBoundsException.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return logs.get(logs.size() - 1).msg;
    }

    private static String errMsg() {
        AdsManager.showErrMsg();
        return bridge();
    }

    @Test
    public void start() {
        ViewGroup content = launch();
        View banner = content.getChildAt(0);
        // The banner is expected at the bottom edge: on an 800-pixel-high display its top would
        // sit at 750, which is 50 pixels above the edge.
        assertEquals(content.getResources().getDisplayMetrics().heightPixels - 50, banner.getTranslationY(), 0);
        // A second initAd is expected to detach the first banner and leave exactly one view whose
        // text is "AD".
        AdsManager.initAd();
        assertNull(banner.getParent());
        int banners = 0;
        // Every child is cast to TextView, which holds only while the stubs' banner and splash
        // views are the only children.
        for (int i = 0; i < content.getChildCount(); i++) {
            banners += "AD".equals(((TextView) content.getChildAt(i)).getText().toString()) ? 1 : 0;
        }
        assertEquals(1, banners);
    }

    @Test
    public void splash() {
        // Child 1 is the splash view, which sits above the banner at child 0.
        View splash = launch().getChildAt(1);
        assertEquals(toast("adPresent"), errMsg());
        // The stub routes a click to onADClicked, after which the splash is expected to be gone.
        splash.performClick();
        assertEquals(toast("adClicked"), errMsg());
        assertNull(splash.getParent());

        splash = launch().getChildAt(1);
        // Five seconds matches the splash stub's 5000 ms postDelayed, so its dismiss callback runs
        // during this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(toast("adDismissed"), errMsg());
        assertNull(splash.getParent());

        splash = launch().getChildAt(1);
        // closeSplash must remove the view without waiting for the timer.
        AdsManager.getInstance().closeSplash();
        assertNull(splash.getParent());
    }

    @Test
    public void startOffline() {
        offline();
        launch();
        // launch alone starts the loads, so an offline start leaves an error for showErrMsg to
        // report.
        assertEquals(OFFLINE, errMsg());
    }

    @Test
    public void playVideo() {
        launch();
        AdsManager.playVideo();
        // The reward stub runs the whole video and the reward callback inside showAd, so the
        // reward script is already logged when playVideo returns.
        assertEquals("cc.director.emit(\"Reward_callback\")", bridge());
        offline();
        AdsManager.playVideo();
        // When offline, the expected script is a fixed toast text rather than the error's own
        // message.
        assertEquals(toast("暂无视频"), bridge());
    }

    @Test
    public void showInsert() {
        launch();
        AdsManager.showInsert();
        // The interstitial stub shows an AlertDialog, so a visible latest dialog shows that showAd
        // ran.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        offline();
        AdsManager.showInsert();
        assertEquals(OFFLINE, errMsg());
    }

    @Test
    public void showMsg() {
        launch();
        AdsManager.showMsg("a\"b\\c\nd");
        // The input a, quote, b, backslash, c, newline, d must arrive as a\"b\\c\nd. Quote and
        // backslash each gain a backslash and the newline becomes backslash-n, which keeps the
        // JavaScript string literal intact.
        assertEquals(toast("a\\\"b\\\\c\\nd"), bridge());
        // setErrmsg replaces the stored error, and showErrMsg then sends that text as a toast.
        AdsManager.getInstance().setErrmsg("set");
        assertEquals(toast("set"), errMsg());
    }
}

package com.sdk;

import static com.sdk.GameHost.failLoad;
import static com.sdk.GameHost.inter;
import static com.sdk.GameHost.launch;
import static com.sdk.GameHost.takeScript;
import static com.sdk.GameHost.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.example.game.MainActivity;
import com.gameanalytics.sdk.GameAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void rewardedVideoRewardsThePageAndLoadsTheNext() {
        MainActivity activity = launch().setup().get();
        activity.jsCall("ShowVideo", "revive");
        looper.idle();
        assertEquals("javascript:video_back(1)", takeScript(activity));
        assertTrue(GameHost.logs(GameAnalytics.TAG).contains("ad action=Request type=RewardedVideo sdk=applovin placement=revive"));
        // Ready afterwards means another ad was loaded after the first one was shown.
        assertTrue(video().Ready());
    }

    @Test
    public void videoClosedWithoutRewardGivesZero() {
        MainActivity activity = launch().setup().get();
        MaxAd ad = new MaxAd("network", 0.01, null);
        // Displayed, then hidden, with no onUserRewarded between them, so the page gets 0.
        video().onAdDisplayed(ad);
        video().onAdHidden(ad);
        assertEquals("javascript:video_back(0)", takeScript(activity));
    }

    @Test
    public void videoNotShownGivesMinusOneAndTheToast() {
        // Only create() has run and the looper has not been idled, so no load has been answered
        // and neither ad is ready.
        MainActivity activity = launch().create().get();
        PWSdk.getInstance().ShowVideo("revive");
        assertNotShown(activity, 1);

        looper.idle();
        // A failed display also answers -1 and puts the item straight back into Loading, so a new
        // request is out.
        video().onAdDisplayFailed(null, new MaxError(-1));
        assertNotShown(activity, 2);
        assertEquals(AdvItem.LoadingType.Loading, video().loadingType);

        looper.idle();
        // After a failed load the page route answers the same way, which gives the third toast.
        failLoad(video(), 204);
        activity.jsCall("ShowVideo", "revive");
        looper.idle();
        assertNotShown(activity, 3);
    }

    /**
     * toasts is the running total for the test, since ShadowToast counts every toast shown so far.
     */
    private static void assertNotShown(MainActivity activity, int toasts) {
        assertEquals("javascript:video_back(-1)", takeScript(activity));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Ad Not Ready.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialTellsThePageWhenItCloses() {
        MainActivity activity = launch().setup().get();
        activity.jsCall("ShowInter", "level_end");
        looper.idle();
        assertEquals("javascript:inter_back(1)", takeScript(activity));
        assertTrue(inter().Ready());
    }

    @Test
    public void interstitialNotShownGivesMinusOne() {
        MainActivity activity = launch().create().get();
        PWSdk.getInstance().ShowInter("level_end");
        assertEquals("javascript:inter_back(-1)", takeScript(activity));

        looper.idle();
        inter().onAdDisplayFailed(null, new MaxError(-1));
        assertEquals("javascript:inter_back(-1)", takeScript(activity));
        assertEquals(AdvItem.LoadingType.Loading, inter().loadingType);
    }

    @Test
    public void unknownNameChangesNothing() {
        MainActivity activity = launch().setup().get();
        // An unknown name sends no script, uses neither ad and logs nothing with its placement.
        activity.jsCall("ShowBanner", "home");
        looper.idle();
        assertNull(takeScript(activity));
        assertTrue(video().Ready() && inter().Ready());
        assertFalse(GameHost.logs(GameAnalytics.TAG).stream().anyMatch(line -> line.contains("home")));
    }
}

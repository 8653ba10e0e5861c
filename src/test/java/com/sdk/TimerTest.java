/*
 * Tests the work that PWSdk does on the main looper over time: retrying failed loads, reloading
 * expired ads, showing the network-loss dialog, and stopping while the activity is paused. tick()
 * moves the looper clock one second and runs whatever falls due. requests() counts load requests
 * by their exact GameAnalytics line, so the launch adds one and each retry or reload adds one
 * more.
 */
package com.sdk;

import static com.sdk.GameHost.failLoad;
import static com.sdk.GameHost.launch;
import static com.sdk.GameHost.logs;
import static com.sdk.GameHost.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.example.game.MainActivity;
import com.gameanalytics.sdk.GameAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private static final String REQUEST = "ad action=Request type=RewardedVideo sdk=applovin placement=default";
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private void tick() {
        looper.idleFor(Duration.ofSeconds(1));
    }

    private static long requests() {
        return logs(GameAnalytics.TAG).stream().filter(REQUEST::equals).count();
    }

    private static void loseNetwork(MainActivity activity) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void failedLoadIsRetriedAndExpiredAdReloads() {
        launch().setup();
        failLoad(video(), 204);
        tick();
        assertEquals(AdvItem.LoadingType.None, video().loadingType);
        // A tryCD in the past, in seconds, lets the next tick retry, which gives the second
        // request after setup's first.
        video().tryCD = 1;
        tick();
        assertEquals(2, requests());
        assertTrue(video().Ready());

        // A reload time in the past likewise marks the loaded ad as due, so the tick reloads it
        // and the count reaches three requests.
        video().reload = 1;
        tick();
        assertEquals(3, requests());
        assertTrue(video().Ready());
    }

    @Test
    public void retryRules() {
        launch().setup();
        // A failure for another ad unit id, here "late", is ignored and the loaded ad stays ready.
        video().onAdLoadFailed("late", new MaxError(204));
        assertTrue(video().Ready());

        failLoad(video(), 204);
        video().tryCount = 3;
        video().tryCD = 1;
        long now = System.currentTimeMillis() / 1000;
        // Runs only the next due task, without moving the clock.
        looper.runOneTask();
        assertEquals(0, video().tryCount);
        // With tryCount at 3 the retry still goes out. tryCount then resets to 0 and tryCD moves
        // to now plus tryCountCD seconds; the +1 allows for the second changing before the task
        // runs.
        assertTrue(video().tryCD >= now + AdvItem.tryCountCD && video().tryCD <= now + AdvItem.tryCountCD + 1);
        assertEquals(2, requests());
    }

    @Test
    public void lostNetworkShowsOneDialogUntilOkThenWaitsTenSeconds() {
        MainActivity activity = launch().setup().get();
        loseNetwork(activity);
        tick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Connection Failure", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // After five more seconds there is still just one dialog, so none is stacked while it is
        // open.
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // After OK the dialog closes, and three seconds pass with no new one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Setting checkNetTime one second in the past (a double, as the field is) lets the next
        // tick check again and show a second dialog without waiting the ten seconds.
        GameHost.set(PWSdk.getInstance(), "checkNetTime", (double) (System.currentTimeMillis() / 1000 - 1));
        tick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pauseStopsTheTimerAndTheAdTimer() {
        ActivityController<MainActivity> controller = launch().setup();
        MaxAd ad = new MaxAd("network", 0.01, null);
        video().onAdDisplayed(ad);
        looper.idleFor(Duration.ofSeconds(2));
        controller.pause();
        // The network is lost while paused, and five seconds pass with no dialog, which shows the
        // timer is stopped.
        loseNetwork(controller.get());
        looper.idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        controller.resume();
        tick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        video().onAdHidden(ad);
        String shown = "ad action=Show type=RewardedVideo sdk=network placement=default duration=";
        long onScreen = logs(GameAnalytics.TAG).stream().filter(line -> line.startsWith(shown))
                .mapToLong(line -> Long.parseLong(line.substring(shown.length()))).sum();
        // Two seconds before the pause plus one after the resume give about 3000 ms; the five
        // paused seconds are left out.
        assertTrue(onScreen >= 3000 && onScreen < 4000);
    }
}

package com.sdk;

import static com.sdk.GameHost.failLoad;
import static com.sdk.GameHost.launch;
import static com.sdk.GameHost.logs;
import static com.sdk.GameHost.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.example.game.MainActivity;
import com.gameanalytics.sdk.GameAnalytics;
import com.singular.sdk.Singular;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static List<String> logsStarting(String tag, String prefix) {
        // Lines keep their logged order, so a test can check both which events of one kind
        // occurred and the order they came in.
        return logs(tag).stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void levelProgressionReachesGameAnalytics() {
        MainActivity activity = launch().setup().get();
        // Status codes 0 to 4 at level 3 give exactly three events, Start, Complete and Fail in
        // that order. The other two codes log nothing, and level 3 becomes progression02=level3.
        for (int status = 0; status <= 4; status++) {
            activity.GA_Progression(status, 3);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(
                "progression status=Start progression01=level progression02=level3",
                "progression status=Complete progression01=level progression02=level3",
                "progression status=Fail progression01=level progression02=level3"),
                logsStarting(GameAnalytics.TAG, "progression"));
    }

    @Test
    public void adEventsReachGameAnalytics() {
        MainActivity activity = launch().setup().get();
        activity.jsCall("ShowVideo", "revive");
        activity.jsCall("ShowInter", "level_end");
        shadowOf(Looper.getMainLooper()).idle();
        // A null ad still logs Clicked, with sdk=applovin and the placement revive from the last
        // show.
        video().onAdClicked(null);
        String network = MaxInterstitialAd.NETWORK;
        assertTrue(logs(GameAnalytics.TAG).containsAll(List.of(
                "ad action=Request type=RewardedVideo sdk=applovin placement=default",
                "ad action=Loaded type=RewardedVideo sdk=applovin placement=default",
                "ad action=RewardReceived type=RewardedVideo sdk=" + network + " placement=revive duration=0",
                "ad action=Show type=Interstitial sdk=" + network + " placement=level_end",
                "ad action=Clicked type=RewardedVideo sdk=applovin placement=revive")));
    }

    @Test
    public void loadFailureCarriesTheMappedError() {
        launch().setup();
        // Each code maps to one GAAdError: -1009 to Offline, -4205 to InternalError, -5001 to
        // InvalidRequest, -24 to UnableToPrecache, 204 to NoFill, -1 to Unknown, and the unlisted
        // 42 to Undefined.
        for (int code : new int[] {-1009, -4205, -5001, -24, 204, -1, 42}) {
            failLoad(video(), code);
        }
        // Load failures are logged as FailedShow with placement default.
        String failure = "ad action=FailedShow type=RewardedVideo sdk=applovin placement=default noAdReason=";
        assertEquals(List.of("Offline", "InternalError", "InvalidRequest", "UnableToPrecache", "NoFill", "Unknown", "Undefined"),
                logsStarting(GameAnalytics.TAG, failure).stream()
                        .map(line -> line.substring(failure.length())).collect(Collectors.toList()));
    }

    @Test
    public void paidImpressionReachesSingular() {
        MainActivity activity = launch().setup().get();
        activity.jsCall("ShowVideo", "revive");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("adRevenue platform=max currency=USD revenue=" + MaxInterstitialAd.REVENUE
                        + " adUnitId=YOUR_VIDEO_AD_UNIT_ID network=" + MaxInterstitialAd.NETWORK + " placement=null adType=Video"),
                logsStarting(Singular.TAG, "adRevenue"));
    }
}

// Small working replacement for the GameAnalytics SDK: logs each event it is given, one line with
// all its fields, and times ad timers per key (paused time left out).
package com.gameanalytics.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GameAnalytics {
    public static final String TAG = "GameAnalytics";
    /** Per key: the milliseconds counted so far, and when it last started or resumed (0 while paused). */
    private static final Map<String, long[]> timers = new HashMap<>();

    public static void configureAutoDetectAppVersion(boolean flag) {
        Log.i(TAG, "configureAutoDetectAppVersion " + flag);
    }

    /**
     * Only logs the game key here. The secret key is ignored and nothing is sent, unlike the real
     * SDK, which reports events to the GameAnalytics servers.
     */
    public static void initialize(Context context, String gameKey, String secretKey) {
        Log.i(TAG, "initialize gameKey=" + gameKey);
    }

    public static void addProgressionEvent(GAProgressionStatus status, String progression01, String progression02) {
        Log.i(TAG, "progression status=" + status + " progression01=" + progression01 + " progression02=" + progression02);
    }

    public static void addAdEvent(GAAdAction action, GAAdType adType, String adSdkName, String adPlacement) {
        Log.i(TAG, adEvent(action, adType, adSdkName, adPlacement));
    }

    public static void addAdEvent(GAAdAction action, GAAdType adType, String adSdkName, String adPlacement, long duration) {
        Log.i(TAG, adEvent(action, adType, adSdkName, adPlacement) + " duration=" + duration);
    }

    public static void addAdEvent(GAAdAction action, GAAdType adType, String adSdkName, String adPlacement, GAAdError noAdReason) {
        Log.i(TAG, adEvent(action, adType, adSdkName, adPlacement) + " noAdReason=" + noAdReason);
    }

    private static String adEvent(GAAdAction action, GAAdType adType, String adSdkName, String adPlacement) {
        return "ad action=" + action + " type=" + adType + " sdk=" + adSdkName + " placement=" + adPlacement;
    }

    public static void startTimer(String key) {
        timers.put(key, new long[] {0, SystemClock.elapsedRealtime()});
    }

    public static void pauseTimer(String key) {
        long[] timer = timers.get(key);
        if (timer != null && timer[1] != 0) {
            timer[0] += SystemClock.elapsedRealtime() - timer[1];
            timer[1] = 0;
        }
    }

    public static void resumeTimer(String key) {
        long[] timer = timers.get(key);
        if (timer != null && timer[1] == 0) {
            timer[1] = SystemClock.elapsedRealtime();
        }
    }

    /** Returns the milliseconds the key ran, or 0 for a key that was never started. */
    public static long stopTimer(String key) {
        pauseTimer(key);
        long[] timer = timers.remove(key);
        return timer == null ? 0 : timer[0];
    }
}

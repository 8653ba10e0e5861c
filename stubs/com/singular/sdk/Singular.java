// Small working replacement for the Singular SDK: logs what it is given through android.util.Log.
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

public class Singular {
    public static final String TAG = "Singular";

    public static boolean init(Context context, SingularConfig config) {
        Log.i(TAG, "init apiKey=" + config.apiKey);
        // Always true here; the real init can report failure.
        return true;
    }

    public static void adRevenue(SingularAdData data) {
        Log.i(TAG, "adRevenue platform=" + data.adPlatform + " currency=" + data.currency
                + " revenue=" + data.revenue + " adUnitId=" + data.adUnitId + " network=" + data.networkName
                + " placement=" + data.adPlacementName + " adType=" + data.adType);
    }
}

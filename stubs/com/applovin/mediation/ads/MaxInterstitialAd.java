// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): serves every load, and
// showAd() plays an ad's callbacks in order: displayed, revenue paid, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    /** The network and revenue that this stand-in gives each ad it serves. */
    public static final String NETWORK = "StandInNetwork";
    public static final double REVENUE = 0.0025;

    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Answers later on the main looper, as a real load does. */
    public void loadAd() {
        // Every load succeeds here with the same fixed ad; the real SDK can answer onAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new MaxAd(NETWORK, REVENUE, null));
            }
        });
    }

    public void showAd() {
        MaxAd ad = new MaxAd(NETWORK, REVENUE, null);
        // These callbacks run synchronously inside showAd, whereas the real SDK reports them as
        // the ad plays.
        listener.onAdDisplayed(ad);
        revenueListener.onAdRevenuePaid(ad);
        onWatched(ad);
        listener.onAdHidden(ad);
    }

    /** What happens between display and hide once the ad has played through. */
    protected void onWatched(MaxAd ad) {
    }
}

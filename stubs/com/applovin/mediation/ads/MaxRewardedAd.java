// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a rewarded ad, one per unit
// id, which rewards the user for every ad that it shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
        this.rewardedListener = listener;
    }

    @Override
    protected void onWatched(MaxAd ad) {
        // Every shown ad is rewarded here; the real SDK calls onUserRewarded only when the user
        // earns the reward.
        rewardedListener.onUserRewarded(ad, new MaxReward());
    }
}

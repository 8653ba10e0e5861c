/*
 * Runs one AppLovin MAX rewarded ad unit through the AdvItem state machine. Results go to the page
 * as video_back: 1 when the reward was earned before the ad closed, 0 when it closed without the
 * reward, and -1 when it couldn't be shown, which also shows a toast. _rewardSucc carries the
 * reward from onUserRewarded to onAdHidden. A GameAnalytics timer keyed by the unit id measures
 * how long the ad was displayed. Each callback also updates the load state and logs a
 * GameAnalytics event tagged with the placement.
 */
package com.sdk;

import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

public class VideoItem extends AdvItem implements MaxRewardedAdListener, MaxAdRevenueListener {
    private MaxRewardedAd rewardedAd;
    /**
     * Set when MAX grants the reward. It is cleared at each show attempt and after a rewarded
     * close, so a reward cannot carry over to a later showing.
     */
    private boolean _rewardSucc;
    private String adPlacement="default";

    public VideoItem(int _idx, String adUnitId) {
        super(_idx, adUnitId, AdvType.Video);
    }

    @Override
    public boolean load() {
        PWSdk.getInstance().Log("广告load");
        // Returns before any state changes while the SDK isn't ready, so PWSdk's init callback can
        // load the item later.
        if(PWSdk.getInstance()._init==false)return false;
        if(!super.load())return false;
        // The MAX ad is fetched and given its listeners once, then reused for later loads.
        if(rewardedAd==null){
            rewardedAd=MaxRewardedAd.getInstance(id,PWSdk.getInstance().context);
            rewardedAd.setListener(this);
            rewardedAd.setRevenueListener(this);
        }
        rewardedAd.loadAd();
        GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.RewardedVideo, "applovin", adPlacement);
        return true;
    }
    private void ShowTip(){
        Toast.makeText(PWSdk.getInstance().context, "Ad Not Ready.",Toast.LENGTH_SHORT).show();
    }
    public boolean show(String placement) {
        PWSdk.getInstance().Log("广告show");
        if(PWSdk.getInstance()._init==false){
            PWSdk.getInstance().callJS("video_back","-1");
            ShowTip();
            return false;
        }
        // Cleared before the readiness checks, so even a refused show starts the next showing with
        // no reward.
        _rewardSucc=false;
        // If the ad was never created, this starts a load, but Ready is still false, so the page
        // is told -1.
        if(rewardedAd==null)load();
        if(!Ready()){
            PWSdk.getInstance().callJS("video_back","-1");
            ShowTip();
            return false;
        }
        // The placement is stored so that the close and click events that follow are tagged with
        // it.
        adPlacement=placement;
        rewardedAd.showAd();
        return true;
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        _rewardSucc=true;
        PWSdk.getInstance().Log("广告onUserRewarded");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        PWSdk.getInstance().Log("广告onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        PWSdk.getInstance().Log("广告onRewardedVideoCompleted");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        PWSdk.getInstance().Log("广告onAdLoaded");
        loaded();
        GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.RewardedVideo, "applovin", adPlacement);
    }
    /**
     * Non-null only between onAdDisplayed and onAdHidden; OnApplicationPause touches the timer
     * only while it is set.
     */
    private String rewardedVideoTimerId;
    @Override
    public void onAdDisplayed(MaxAd ad) {
        PWSdk.getInstance().Log("广告onAdDisplayed");
        rewardedVideoTimerId =id;
        GameAnalytics.startTimer(rewardedVideoTimerId);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        PWSdk.getInstance().Log("广告onAdHidden");
        // stopTimer returns the measured display time, which is attached to the close event below.
        long duration = GameAnalytics.stopTimer(rewardedVideoTimerId);
        // A rewarded close is logged as RewardReceived, and any other close as Show; both carry
        // the duration.
        if(_rewardSucc){
            GameAnalytics.addAdEvent(GAAdAction.RewardReceived, GAAdType.RewardedVideo, ad.getNetworkName(), adPlacement, duration);
        }
        else{
            GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, ad.getNetworkName(), adPlacement, duration);
        }
        rewardedVideoTimerId = null;
        if(_rewardSucc){
            PWSdk.getInstance().callJS("video_back","1");
            _rewardSucc=false;
        }
        else {
            PWSdk.getInstance().callJS("video_back","0");
        }
        // onClose comes last, so the page gets its answer before the next ad is requested.
        onClose();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo, "applovin", adPlacement);
    }


    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        PWSdk.getInstance().Log("广告onAdLoadFailed");
        loadFail();
        // Load failures are logged as FailedShow, with the MAX error code converted by GetGAError.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, "applovin", adPlacement, PWSdk.GetGAError(error.getCode()));
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        PWSdk.getInstance().Log("广告onAdDisplayFailed");
        // showFail resets the state to None and requests a fresh ad before the page is told -1.
        showFail();
        PWSdk.getInstance().callJS("video_back","-1");
        ShowTip();
    }
    /**
     * Called by PWSdk with the app's pause state; it pauses or resumes the display timer only
     * while an ad is on screen.
     */
    public void OnApplicationPause(boolean isPaused)
    {
        if (isPaused) {
            if (rewardedVideoTimerId != null) GameAnalytics.pauseTimer(rewardedVideoTimerId);
        } else {
            if (rewardedVideoTimerId != null) GameAnalytics.resumeTimer(rewardedVideoTimerId);
        }
    }
}

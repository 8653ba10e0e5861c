/*
 * Runs one AppLovin MAX interstitial unit through the AdvItem state machine. Results go to the
 * page's JavaScript as inter_back: 1 after the ad is hidden, and -1 when it can't be shown or
 * fails to display. Each MAX callback updates the base state and logs a GameAnalytics ad event
 * tagged with the current placement. The MAX ad object is created on the first load that runs
 * after PWSdk has finished SDK initialisation.
 */
package com.sdk;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

public class InterItem extends AdvItem implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    private String adPlacement="default";
    public InterItem(int _idx,String adUnitId){
        super(_idx,adUnitId,AdvType.Inter);
    }
    public boolean load(){
        PWSdk.getInstance().Log("广告load");
        // Returns before any state changes while the SDK isn't ready, leaving the item in None so
        // that PWSdk's init callback can load it later.
        if(PWSdk.getInstance()._init==false)return false;
        if(!super.load())return false;
        // The MAX ad is created and given its listeners once, then reused for every later load.
        if(interstitialAd==null){
            interstitialAd=new MaxInterstitialAd(id,PWSdk.getInstance().context);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
        }
        interstitialAd.loadAd();
        GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.Interstitial, "applovin", adPlacement);
        return true;
    }
    public boolean show(String placement){
        PWSdk.getInstance().Log("广告show");
        if(PWSdk.getInstance()._init==false){
            PWSdk.getInstance().callJS("inter_back","-1");
            return false;
        }
        // If the ad was never created, this starts a load, but Ready is still false, so the page
        // is still told -1.
        if(interstitialAd==null)load();
        if(!Ready()){
            PWSdk.getInstance().callJS("inter_back","-1");
            return false;
        }
        // The placement is stored so that the close and click events that follow are tagged with
        // it.
        adPlacement=placement;
        interstitialAd.showAd();
        return true;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        loaded();
        GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.Interstitial, "applovin", adPlacement);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The page hears 1 before onClose resets the state and requests the next ad.
        PWSdk.getInstance().callJS("inter_back","1");
        onClose();
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, ad.getNetworkName(), adPlacement);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial, "applovin", adPlacement);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        loadFail();
        // Load failures are logged as FailedShow, with the MAX error code converted by GetGAError.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", adPlacement, PWSdk.GetGAError(maxError.getCode()));
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // showFail resets the state to None and requests a fresh ad before the page is told -1.
        showFail();
        PWSdk.getInstance().callJS("inter_back","-1");
    }
}

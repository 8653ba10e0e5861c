/*
 * Tracks the load state of one ad unit for the concrete ad kinds. load moves None to Loading,
 * loaded moves it to Loaded, and closing, a show failure, a load failure or expiry move it back to
 * None. PWSdk polls onUpdate about once a second: it drops and reloads an ad that has been kept
 * too long, and retries after failures once the cooldown ends. Revenue callbacks go to Singular,
 * tagged with the unit id and ad type. All times are whole seconds since the epoch.
 */
package com.sdk;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

public abstract class AdvItem implements MaxAdRevenueListener {
    public enum LoadingType {None,Loading,Loaded};
    public enum AdvType {Banner,Video,Inter};
    /**
     * Seconds to wait after a failed load before onUpdate may retry.
     */
    private static final int FAILCD=10;
    /**
     * Seconds a loaded ad is kept before onUpdate drops it and reloads (2940 s is 49 minutes).
     */
    private static final int ReLoadCD=2940;
    /**
     * Longer pause, in seconds, applied after every fourth retry.
     */
    public static final int tryCountCD=30;
    protected String id;
    protected boolean canShow;
    protected double tryCD;
    protected int tryCount;
    protected double reload;
    public LoadingType loadingType;
    public AdvType advType;
    protected int index;
    public AdvItem(int _idx,String adUnitId,AdvType type){
        loadingType=LoadingType.None;
        tryCD=0;
        tryCount=0;
        reload=0;
        index=_idx;
        id=adUnitId;
        advType=type;
    }
    /**
     * Base transition only: returns false unless the state is None. Subclasses call this first and
     * request an ad only when it returns true, so a second load while Loading or Loaded is
     * ignored.
     */
    public boolean load(){
        if(loadingType!=LoadingType.None)return false;
        loadingType=LoadingType.Loading;
        return true;
    }
    public boolean Ready(){
        return loadingType==LoadingType.Loaded;
    }
    protected void onClose()
    {
        loadingType=LoadingType.None;
        // load dispatches to the subclass override, so a new ad is requested as soon as the
        // previous one closes.
        load();
    }
    protected void loaded()
    {
        loadingType=LoadingType.Loaded;
        tryCount=0;
        // Example: loaded at t=1000 gives reload=3940, and the first onUpdate after that reloads
        // the ad.
        reload=System.currentTimeMillis()/1000+ReLoadCD;

    }
    protected void loadFail()
    {
        // A late failure never discards an ad that has already loaded, nor cuts short the
        // 30 s wait that onUpdate set on the fourth retry.
        if(loadingType!=LoadingType.Loaded){
            loadingType=LoadingType.None;
            tryCD=Math.max(tryCD,System.currentTimeMillis()/1000+FAILCD);
        }
    }
    protected void showFail()
    {
        loadingType=LoadingType.None;
        load();
    }
    protected void onPaid(double revenue,String network,String placement)
    {
        SingularAdData adData = new SingularAdData("max","USD", revenue);
        adData.withAdUnitId(id).withNetworkName(network).withAdPlacementName(placement).withAdType(advType.toString());
        Singular.adRevenue(adData);
    }

    public void onUpdate(){
        // currentTimeMillis()/1000 is integer division, so the time is whole seconds stored in a
        // double.
        double currTime=System.currentTimeMillis()/1000;
        if(loadingType==LoadingType.Loaded){
            if(reload<currTime){
                loadingType=LoadingType.None;
                load();
            }
        }
        else if(loadingType==LoadingType.None&&tryCount<4&&tryCD>0&&tryCD<currTime){
            tryCount++;
            if(tryCount>=4){
                tryCD=currTime+tryCountCD;
                tryCount=0;
            }
            load();
        }
    }
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Logs the revenue, then forwards it to Singular through onPaid.
        PWSdk.getInstance().Log("广告onAdRevenuePaid:"+ad.getRevenue());
        onPaid(ad.getRevenue(),ad.getNetworkName(),ad.getPlacement());
    }
}

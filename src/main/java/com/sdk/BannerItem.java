/*
 * Banner unit that relies on the base load state alone; show just returns true.
 */
package com.sdk;

public class BannerItem extends AdvItem {
    public BannerItem(int _idx,String adUnitId){
        super(_idx,adUnitId,AdvType.Banner);
    }
    public boolean show(){
        return true;
    }
}

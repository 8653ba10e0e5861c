// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): one served ad.
package com.applovin.mediation;

/**
 * Tests build this class here; in the real SDK, MaxAd is an interface.
 */
public class MaxAd {
    private final String networkName;
    private final double revenue;
    private final String placement;

    public MaxAd(String networkName, double revenue, String placement) {
        this.networkName = networkName;
        this.revenue = revenue;
        this.placement = placement;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}

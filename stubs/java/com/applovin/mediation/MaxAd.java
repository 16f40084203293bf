package com.applovin.mediation;

/** Stands in for AppLovin MAX's MaxAd: a loaded ad of one ad unit. */
public final class MaxAd {
    /**
     * Holds only the ad unit id; the SDK's MaxAd also reports the network, format and revenue.
     */
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}

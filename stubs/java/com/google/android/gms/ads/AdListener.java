package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' AdListener: the load outcome callbacks. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

package com.google.android.gms.ads.nativead;

/** Stands in for Google Mobile Ads' NativeAd: a loaded ad with its headline. */
public final class NativeAd {
    private final String headline;

    /**
     * Public here; the real NativeAd is abstract.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Stands in for AppLovin MAX's MaxNativeAdLoader (no network). A load ends on the main looper: by
 * default in a loaded ad whose view is a placeholder (a tap on it reports a click); with the system
 * property "stubs.ads.fail" set to "true", in onNativeAdLoadFailed with code 204 (no fill). After
 * destroy() no callback comes.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (Boolean.getBoolean("stubs.ads.fail")) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId);
            MaxNativeAdView view = new MaxNativeAdView(context, "Ad " + adUnitId);
            view.setOnClickListener(v -> {
                if (!destroyed && listener != null) {
                    listener.onNativeAdClicked(ad);
                }
            });
            listener.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {
        // A placeholder ad holds nothing to release.
    }

    public void destroy() {
        destroyed = true;
    }
}

package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stands in for AppLovin MAX's MaxInterstitialAd (no network). A load ends on the main looper: by
 * default in onAdLoaded; with the system property "stubs.ads.fail" set to "true", in onAdLoadFailed
 * with code 204 (no fill). showAd() shows a loaded ad once as a full-screen placeholder dialog
 * (onAdDisplayed; a tap on it reports a click, closing it gives onAdHidden); without a loaded ad it
 * reports onAdDisplayFailed.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Boolean.getBoolean("stubs.ads.fail")) {
                loadedAd = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
                }
                return;
            }
            loadedAd = new MaxAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "Ad is not ready to be shown"));
            }
            return;
        }
        loadedAd = null;
        TextView content = new TextView(activity);
        content.setText("Ad " + adUnitId);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.WHITE);
        // The placeholder has no close control, so only the back action, which cancels the dialog,
        // closes it and fires onAdHidden; a real interstitial shows its own close button.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
    }
}

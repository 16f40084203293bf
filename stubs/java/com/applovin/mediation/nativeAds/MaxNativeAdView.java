package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stands in for AppLovin MAX's MaxNativeAdView: a plain placeholder showing the ad's title. */
public class MaxNativeAdView extends FrameLayout {
    /**
     * Takes the title to show, unlike the SDK's view, which is built from a view binder or a
     * template.
     */
    public MaxNativeAdView(Context context, String title) {
        super(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setBackgroundColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

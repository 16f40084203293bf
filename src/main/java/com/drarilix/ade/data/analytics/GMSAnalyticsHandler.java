package com.drarilix.ade.data.analytics;

import android.content.Context;

import androidx.core.os.BundleKt;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.TuplesKt;

/**
 * Sends screen views and user properties to FirebaseAnalytics. endScreen does nothing for this
 * backend.
 */
public final class GMSAnalyticsHandler implements AnalyticsHandler {
    public static final Companion Companion = new Companion();
    private final FirebaseAnalytics analytics;

    public GMSAnalyticsHandler(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public void trackScreen(String screenName, String screenClass) {
        // Logged as the standard screen_view event with screen name and class parameters, not as a
        // custom event.
        this.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, BundleKt.bundleOf(TuplesKt.to(FirebaseAnalytics.Param.SCREEN_NAME, screenName), TuplesKt.to(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)));
    }

    @Override
    public void setUserProperty(String key, String value) {
        this.analytics.setUserProperty(key, value);
    }

    public static final AnalyticsHandler newInstanceIfAvailable(Context context) {
        return Companion.create(context);
    }

    @Override
    public void endScreen(String screenName) {
    }

    public static final class Companion {

        private Companion() {}

        public final AnalyticsHandler create(Context context) {
            int error = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
            // Play services usable (0), needing an update (2) or updating (18)
            switch (error) {
                case 0:
                case 2:
                case 18:
                    return new GMSAnalyticsHandler(context);
                case 1:
                case 3:
                case 9:
                // Every other status, listed or not, returns null, so callers must cope with
                // having no analytics handler.
                default:
                    return null;
            }
        }
    }
}

/*
 * Sends analytics to Firebase Analytics, but only on devices where Google Play services passes the
 * factory's check. newInstanceIfAvailable delegates to Companion.create, which probes Play
 * services and either builds a handler bound to the Firebase instance or returns null. Screen
 * views are logged as events, and user properties are passed straight through.
 */
package com.drarilix.ade.data.analytics;

import android.content.Context;

import androidx.core.os.BundleKt;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.TuplesKt;

public final class GMSAnalyticsHandler implements AnalyticsHandler {
    public static final Companion Companion = new Companion();
    /**
     * Set once in the constructor and used by every tracking call.
     */
    private final FirebaseAnalytics analytics;

    public GMSAnalyticsHandler(Context context) {
        // Resolved from the context passed to the factory, so the handler is only built once Play
        // services has passed the check.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackScreen(String screenName, String screenClass) {
        // Packs the two names into a Bundle under Firebase's standard screen-view keys, for
        // example ("Home", "HomeActivity") becomes a screen_view event with those two parameters.
        this.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, BundleKt.bundleOf(TuplesKt.to(FirebaseAnalytics.Param.SCREEN_NAME, screenName), TuplesKt.to(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)));
    }

    @Override
    public void setUserProperty(String key, String value) {
        this.analytics.setUserProperty(key, value);
    }

    public static final AnalyticsHandler newInstanceIfAvailable(Context context) {
        return Companion.create(context);
    }

    /**
     * Left empty: a screen view is logged as one event, so there is nothing to close.
     */
    @Override
    public void endScreen(String screenName) {
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Callers must handle a null result, which signals that Firebase should not be used on
         * this device.
         */
        public final AnalyticsHandler create(Context context) {
            // Play services usable (0), needing an update (2) or updating (18)
            switch (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)) {
                case ConnectionResult.SUCCESS:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_UPDATING:
                    return new GMSAnalyticsHandler(context);
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SERVICE_INVALID:
                // Missing, disabled or invalid Play services, or any other status code, all fall
                // through to null instead of a handler.
                default:
                    return null;
            }
        }
    }
}

/*
 * Forwards crash-reporting calls to Firebase Crashlytics, but only on devices where Google Play
 * services passes the factory's check. newInstanceIfAvailable delegates to Companion.create, which
 * probes Play services and either builds a handler or returns null. Each handler method passes its
 * arguments unchanged to the shared Crashlytics instance.
 */
package com.drarilix.ade.data.crashlytics;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class GMSCrashlyticsHandler implements CrashlyticsHandler {
    public static final Companion Companion = new Companion();
    private final FirebaseCrashlytics crashlytics;

    public GMSCrashlyticsHandler() {
        // Unlike the analytics handler, this needs no context; it takes the default Crashlytics
        // instance.
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public void setCustomKey(String key, String value) {
        // Keys and values go through unchanged, so any key rules are those of Crashlytics.
        this.crashlytics.setCustomKey(key, value);
    }

    @Override
    public void log(String message) {
        this.crashlytics.log(message);
    }

    @Override
    public void recordException(Throwable t) {
        // Records a caught throwable as a non-fatal report, without rethrowing it.
        this.crashlytics.recordException(t);
    }

    public static final CrashlyticsHandler newInstanceIfAvailable(Context context) {
        return Companion.create(context);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The context is used only for the Play services check, and a null result tells the caller
         * to choose another handler.
         */
        public final CrashlyticsHandler create(Context context) {
            // Play services usable (0), needing an update (2) or updating (18)
            switch (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)) {
                case ConnectionResult.SUCCESS:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_UPDATING:
                    return new GMSCrashlyticsHandler();
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SERVICE_INVALID:
                // Any status outside the three accepted codes gives null.
                default:
                    return null;
            }
        }
    }
}

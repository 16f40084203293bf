/*
 * A crash-reporting handler whose methods all do nothing. Its factory always returns null, so this
 * type reports itself as unavailable.
 */
package com.drarilix.ade.data.crashlytics;

import android.content.Context;

public final class HMSCrashlyticsHandler implements CrashlyticsHandler {
    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.create, so callers always receive null here.
     */
    public static final CrashlyticsHandler newInstanceIfAvailable(Context context) {
        return Companion.create(context);
    }

    @Override
    public void setCustomKey(String key, String value) {
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void recordException(Throwable t) {
    }

    public static final class Companion {

        private Companion() {}

        // No HMS crash reporting handler is ever created
        public final CrashlyticsHandler create(Context context) {
            return null;
        }
    }
}

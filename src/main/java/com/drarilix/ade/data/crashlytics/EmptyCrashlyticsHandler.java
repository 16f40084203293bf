/*
 * A no-op crash-reporting handler that ignores custom keys, log messages and exceptions. Its
 * factory needs no check, so it can act as a fallback when no real crash backend is available.
 */
package com.drarilix.ade.data.crashlytics;

import android.content.Context;

public final class EmptyCrashlyticsHandler implements CrashlyticsHandler {
    public static final Companion Companion = new Companion();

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

        /**
         * Ignores the context and always returns a new handler, never null.
         */
        public final CrashlyticsHandler create(Context context) {
            return new EmptyCrashlyticsHandler();
        }
    }
}

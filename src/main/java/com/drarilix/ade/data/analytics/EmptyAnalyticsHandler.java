/*
 * A no-op analytics handler that accepts screen and user-property calls and discards them. Its
 * factory needs no check, so it can serve as a fallback when no other analytics backend is
 * available.
 */
package com.drarilix.ade.data.analytics;

import android.content.Context;

public final class EmptyAnalyticsHandler implements AnalyticsHandler {
    public static final Companion Companion = new Companion();

    public static final AnalyticsHandler newInstanceIfAvailable(Context context) {
        return Companion.create(context);
    }

    @Override
    public void trackScreen(String screenName, String screenClass) {
    }

    @Override
    public void setUserProperty(String key, String value) {
    }

    @Override
    public void endScreen(String screenName) {
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The context is ignored, and each call builds a fresh stateless handler, so this never
         * returns null.
         */
        public final AnalyticsHandler create(Context context) {
            return new EmptyAnalyticsHandler();
        }
    }
}

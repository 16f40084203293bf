/*
 * An analytics handler whose tracking methods all do nothing. Its factory reports it as
 * unavailable by returning null, so callers of newInstanceIfAvailable must handle a null result.
 */
package com.drarilix.ade.data.analytics;

import android.content.Context;

public final class HMSAnalyticsHandler implements AnalyticsHandler {
    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.create, so the result here is always null.
     */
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

        // No HMS analytics handler is ever created
        public final AnalyticsHandler create(Context context) {
            return null;
        }
    }
}

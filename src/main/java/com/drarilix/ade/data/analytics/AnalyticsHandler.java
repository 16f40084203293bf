/*
 * Declares the analytics calls the app makes; AnalyticsModule picks which implementation serves
 * them.
 */
package com.drarilix.ade.data.analytics;

/**
 * Screen tracking and user properties, backed by GMS, HMS or nothing.
 */
public interface AnalyticsHandler {
    void trackScreen(String screenName, String screenClass);

    void setUserProperty(String key, String value);

    void endScreen(String screenName);
}

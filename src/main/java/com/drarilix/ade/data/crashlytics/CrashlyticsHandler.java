/*
 * Declares the crash-reporting calls; CrashlyticsModule picks the implementation and Logger feeds
 * errors into it.
 */
package com.drarilix.ade.data.crashlytics;

/**
 * Crash reporting, backed by GMS, HMS or nothing.
 */
public interface CrashlyticsHandler {
    void setCustomKey(String key, String value);

    void log(String message);

    void recordException(Throwable t);
}

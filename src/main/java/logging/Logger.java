/*
 * Sends each error to the crash reporter twice: once as a log line and once as a recorded
 * exception.
 */
package logging;

import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;

/**
 * Logs errors to the crash reporter.
 */
public final class Logger {
    private final CrashlyticsHandler crashlytics;

    public Logger(CrashlyticsHandler crashlytics) {
        this.crashlytics = crashlytics;
    }

    public void log(Throwable throwable) {
        // Throwable.toString gives the class name and message for the log line.
        crashlytics.log(String.valueOf(throwable));
        crashlytics.recordException(throwable);
    }
}

/*
 * Supplies the Logger and wires it to the injected crash reporter.
 */
package modules;

import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;

import logging.Logger;

public abstract class LoggerModule {
    public static Logger provideLogger(CrashlyticsHandler crashlytics) {
        return new Logger(crashlytics);
    }
}

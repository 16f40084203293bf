/*
 * Assigns the given App to the receiver's app field directly, without checks, so null is stored as
 * is.
 */
package app.locale;

import com.drarilix.ade.app.App;
import com.drarilix.ade.util.locale.LocaleReceiver;

public abstract class LocaleReceiverInjection {
    public static void injectApp(LocaleReceiver receiver, App app) {
        receiver.app = app;
    }
}

/*
 * Base for the handlers given to MessagingTask; each one logs its fixed message at debug level
 * when invoked.
 */
package messaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Handler that logs the outcome of a messaging call under the "Messaging" tag.
 */
public abstract class MessagingLog extends Lambda implements Function1 {
    private final String message;

    MessagingLog(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public Object invoke(Object result) {
        // Only an Exception result is appended, as in "Could not subscribe to news:
        // java.io.IOException".
        Timber.Forest.tag("Messaging").d(message + (result instanceof Exception ? ": " + result : ""));
        return Unit.INSTANCE;
    }
}

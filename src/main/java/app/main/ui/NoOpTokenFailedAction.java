/*
 * Stateless Function0 singleton. invoke runs the empty doNothing and returns Unit, so passing it
 * as a callback has no effect.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Second empty callback for fetchTokenOrSubscribe. Invoking it only returns Unit.
 */
final class NoOpTokenFailedAction extends Lambda implements Function0 {
    public static final NoOpTokenFailedAction INSTANCE = new NoOpTokenFailedAction();

    public final void doNothing() {
    }

    NoOpTokenFailedAction() {
        // Lambda's arity of 0 matches invoke's empty parameter list.
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}

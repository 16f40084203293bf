/*
 * Stateless Function0 singleton whose invoke calls the empty doNothing and returns Unit; the one
 * INSTANCE serves every caller.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Empty callback passed to fetchTokenOrSubscribe. Invoking it only returns Unit.
 */
final class NoOpTokenReceivedAction extends Lambda implements Function0 {
    public static final NoOpTokenReceivedAction INSTANCE = new NoOpTokenReceivedAction();

    public final void doNothing() {
    }

    NoOpTokenReceivedAction() {
        // Arity 0, as Function0's invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}

package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Empty callback used as the snackbar action. Invoking it only returns Unit.
 */
final class NoOpActionOne extends Lambda implements Function0 {
    public static final NoOpActionOne INSTANCE = new NoOpActionOne();

    public final void doNothing() {
    }

    NoOpActionOne() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}

/*
 * Function0 that does nothing. The one INSTANCE is shared by all callers, and invoke calls the
 * empty doNothing and returns Unit.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Empty callback used as the snackbar action. Invoking it only returns Unit.
 */
final class NoOpSnackbarAction extends Lambda implements Function0 {
    public static final NoOpSnackbarAction INSTANCE = new NoOpSnackbarAction();

    public final void doNothing() {
    }

    NoOpSnackbarAction() {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}

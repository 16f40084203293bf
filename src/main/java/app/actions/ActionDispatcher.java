package app.actions;

import androidx.annotation.NonNull;

import v2.f_2;
import v2.i_2;
import v2.q_2;

/**
 * Forwards the request's result to the host, choosing the host callback by request type.
 */
public final class ActionDispatcher implements Action {
    private final ActionHost host;
    private final i_2 intent;

    public ActionDispatcher(@NonNull ActionHost host,@NonNull i_2 request) {

        this.host = host;
        this.intent = request;
    }

    @Override
    public void run() {
        // q_2 is tested first, so a request that is both q_2 and f_2 goes to g. Any other request
        // type does nothing.
        if (intent instanceof q_2)
            host.g(((q_2) intent).a());
        else if (intent instanceof f_2)
            host.i(intent.a());
    }

    public static final class Factory implements ActionFactory {

        @NonNull
        @Override
        public Action create(
                @NonNull ActionHost host, @NonNull i_2 request
        ) {
            return new ActionDispatcher(host, request);
        }

        @Override
        public boolean equals(Object obj) {
            // Every Factory instance is equal to every other, since a factory holds no state.
            return obj instanceof Factory;
        }

        @Override
        public int hashCode() {
            // The hash is the same for all instances, which keeps it consistent with equals.
            return Factory.class.hashCode();
        }

    }

}

package app.actions;

import androidx.annotation.NonNull;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * Forwards the request's result to the host, choosing the host callback by result type.
 */
public final class ActionDispatcher implements Action {
    private final ActionHost host;
    private final ImageResult result;

    public ActionDispatcher(@NonNull ActionHost host, @NonNull ImageResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void run() {
        // A SuccessResult goes to onSuccess and an ErrorResult to onError. Any other result type
        // does nothing.
        if (result instanceof SuccessResult)
            host.onSuccess(((SuccessResult) result).getDrawable());
        else if (result instanceof ErrorResult)
            host.onError(result.getDrawable());
    }

    public static final class Factory implements ActionFactory {

        @NonNull
        @Override
        public Action create(
                @NonNull ActionHost host, @NonNull ImageResult result
        ) {
            return new ActionDispatcher(host, result);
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

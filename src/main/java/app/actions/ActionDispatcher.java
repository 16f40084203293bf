package app.actions;

import androidx.annotation.NonNull;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * Forwards the request's result to the host, choosing the host callback by request type.
 */
public final class ActionDispatcher implements Action {
    private final ActionHost host;
    private final ImageResult intent;

    public ActionDispatcher(@NonNull ActionHost host,@NonNull ImageResult request) {

        this.host = host;
        this.intent = request;
    }

    @Override
    public void run() {
        // A SuccessResult goes to onSuccess and an ErrorResult to onError. Any other request type
        // does nothing.
        if (intent instanceof SuccessResult)
            host.onSuccess(((SuccessResult) intent).getDrawable());
        else if (intent instanceof ErrorResult)
            host.onError(intent.getDrawable());
    }

    public static final class Factory implements ActionFactory {

        @NonNull
        @Override
        public Action create(
                @NonNull ActionHost host, @NonNull ImageResult request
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

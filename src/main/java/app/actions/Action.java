package app.actions;

import androidx.annotation.NonNull;

import coil.request.ImageResult;

public interface Action {
    /**
     * Creates the {@link Action} for a host and a result.
     */
    interface ActionFactory {
        @NonNull
        Action create(@NonNull ActionHost host, @NonNull ImageResult result);

        /**
         * Factory that creates an {@link ActionDispatcher}.
         */
        ActionFactory INSTANCE = new ActionDispatcher.Factory();

        /**
         * Shared holder instance.
         */
        Holder DEFAULT = Holder.INSTANCE;

        /**
         * The private constructor leaves INSTANCE as the only Holder.
         */
        final class Holder {
            static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    /**
     * Applies the result to the host.
     */
    void run();

}

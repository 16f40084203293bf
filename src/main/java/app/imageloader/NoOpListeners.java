package app.imageloader;

import coil.request.ImageRequest;

public abstract class NoOpListeners {
    static {
        // Reading the companion forces the factory interface to initialize first.
        RequestListener.ListenerFactory.FactoryCompanion factoryCompanion = RequestListener.ListenerFactory.companion;
    }

    /**
     * The request is ignored; every call returns the same NONE instance.
     */
    public static RequestListener createNoOpListener(ImageRequest request) {
        return RequestListener.NONE;
    }
}

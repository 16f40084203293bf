/*
 * Defines the listener type that Coil image requests report to, plus a factory type that picks one
 * listener per request. NONE is a shared listener whose every callback forwards to an empty stub
 * in EventListenerStubs. ListenerFactory.DEFAULT returns NONE for each request through
 * NoOpListeners, so loaders built with the defaults observe no events. The two companion fields
 * each hold an empty singleton object.
 */
package app.imageloader;

import android.graphics.Bitmap;

import coil.EventListener;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.SuccessResult;
import coil.size.Size;
import coil.transition.Transition;

/**
 * Per-request callbacks around the image pipeline, as Coil's EventListener. The four outcome hooks
 * come from ImageRequest.Listener; the rest come in start/end pairs for key, map, fetch, decode,
 * transform, transition and size resolution.
 */
public interface RequestListener extends EventListener {
    // Named apart from the Companion field that EventListener declares.
    final class ListenerCompanion {
        /**
         * Empty singleton with no members; it only backs the companion field below.
         */
        static final ListenerCompanion INSTANCE = new ListenerCompanion();

        private ListenerCompanion() {
        }
    }

    public static final ListenerCompanion companion = ListenerCompanion.INSTANCE;

    /**
     * Anonymous implementation of all eighteen callbacks; each one passes this listener and its
     * own arguments to the same-hook method in EventListenerStubs. Those bodies are empty, so NONE
     * keeps no state and one instance serves every request.
     */
    public static final RequestListener NONE = new RequestListener() {

        @Override
        public void onStart(ImageRequest request) {
            EventListenerStubs.onStart(this, request);
        }

        @Override
        public void onCancel(ImageRequest request) {
            EventListenerStubs.onCancel(this, request);
        }

        @Override
        public void onError(ImageRequest request, ErrorResult result) {
            EventListenerStubs.onError(this, request, result);
        }

        @Override
        public void onSuccess(ImageRequest request, SuccessResult result) {
            EventListenerStubs.onSuccess(this, request, result);
        }

        @Override
        public void decodeEnd(ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
            EventListenerStubs.onDecodeEnd(this, request, decoder, options, result);
        }

        @Override
        public void transformEnd(ImageRequest request, Bitmap bitmap) {
            EventListenerStubs.onTransformEnd(this, request, bitmap);
        }

        @Override
        public void transitionStart(ImageRequest request, Transition transition) {
            EventListenerStubs.onTransitionStart(this, request, transition);
        }

        @Override
        public void fetchStart(ImageRequest request, Fetcher fetcher, Options options) {
            EventListenerStubs.onFetchStart(this, request, fetcher, options);
        }

        @Override
        public void decodeStart(ImageRequest request, Decoder decoder, Options options) {
            EventListenerStubs.onDecodeStart(this, request, decoder, options);
        }

        @Override
        public void mapStart(ImageRequest request, Object input) {
            EventListenerStubs.onMapStart(this, request, input);
        }

        @Override
        public void resolveSizeStart(ImageRequest request) {
            EventListenerStubs.onResolveSizeStart(this, request);
        }

        @Override
        public void keyEnd(ImageRequest request, String key) {
            EventListenerStubs.onKeyEnd(this, request, key);
        }

        @Override
        public void mapEnd(ImageRequest request, Object output) {
            EventListenerStubs.onMapEnd(this, request, output);
        }

        @Override
        public void transitionEnd(ImageRequest request, Transition transition) {
            EventListenerStubs.onTransitionEnd(this, request, transition);
        }

        @Override
        public void fetchEnd(ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
            EventListenerStubs.onFetchEnd(this, request, fetcher, options, result);
        }

        @Override
        public void keyStart(ImageRequest request, Object input) {
            EventListenerStubs.onKeyStart(this, request, input);
        }

        @Override
        public void resolveSizeEnd(ImageRequest request, Size size) {
            EventListenerStubs.onResolveSizeEnd(this, request, size);
        }

        @Override
        public void transformStart(ImageRequest request, Bitmap bitmap) {
            EventListenerStubs.onTransformStart(this, request, bitmap);
        }
    };

    /**
     * Redeclared abstract here, so a class implementing RequestListener has to define every one of
     * these eighteen callbacks itself.
     */
    @Override
    void onStart(ImageRequest request);

    @Override
    void onCancel(ImageRequest request);

    @Override
    void onError(ImageRequest request, ErrorResult result);

    @Override
    void onSuccess(ImageRequest request, SuccessResult result);

    /**
     * Pipeline hooks drop the on prefix and come in start and end pairs, such as decodeStart and
     * decodeEnd. Most end hooks also receive the step's result: keyEnd the key, mapEnd the output,
     * fetchEnd and decodeEnd a result, resolveSizeEnd the size.
     */
    void decodeEnd(ImageRequest request, Decoder decoder, Options options, DecodeResult result);

    void transformEnd(ImageRequest request, Bitmap bitmap);

    void transitionStart(ImageRequest request, Transition transition);

    void fetchStart(ImageRequest request, Fetcher fetcher, Options options);

    void decodeStart(ImageRequest request, Decoder decoder, Options options);

    void mapStart(ImageRequest request, Object input);

    void resolveSizeStart(ImageRequest request);

    void keyEnd(ImageRequest request, String key);

    void mapEnd(ImageRequest request, Object output);

    void transitionEnd(ImageRequest request, Transition transition);

    void fetchEnd(ImageRequest request, Fetcher fetcher, Options options, FetchResult result);

    void keyStart(ImageRequest request, Object input);

    void resolveSizeEnd(ImageRequest request, Size size);

    void transformStart(ImageRequest request, Bitmap bitmap);

    /**
     * Picks a listener per request; create narrows the return type of Coil's EventListener.Factory
     * from EventListener to RequestListener.
     */
    interface ListenerFactory extends EventListener.Factory {

        final class FactoryCompanion {
            /**
             * Empty singleton like ListenerCompanion; NoOpListeners reads the field below in its
             * static initializer, which initializes this interface first.
             */
            static final FactoryCompanion INSTANCE = new FactoryCompanion();

            private FactoryCompanion() {
            }
        }

        public static final FactoryCompanion companion = FactoryCompanion.INSTANCE;

        /**
         * Delegates to NoOpListeners, which ignores the request and returns the shared NONE.
         */
        public static final ListenerFactory DEFAULT = new ListenerFactory() {
            @Override
            public RequestListener create(ImageRequest request) {
                // Two different requests get the same NONE instance here, so no per-request state
                // can live in a listener from this factory.
                return NoOpListeners.createNoOpListener(request);
            }
        };

        RequestListener create(ImageRequest request);
    }
}

package app.imageloader;

import android.graphics.Bitmap;

import decode.DecodeSource;
import decode.Decoder;
import fetch.Fetcher;
import fetch.Keyer;
import request.ErrorResult;
import request.ImageRequestBuilder;
import request.ImageResult;
import request.Options;
import size.Size;
import transition.Transition;

/**
 * Per-request callbacks around the image pipeline. The four outcome hooks come from
 * ImageRequestBuilder.Listener; the rest come in start/end pairs for key, map, fetch, decode,
 * transform, transition and size resolution.
 */
public interface RequestListener extends ImageRequestBuilder.Listener {
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * Holds no state or members of its own.
     */
    public static final Companion companion = Companion.INSTANCE;

    /**
     * Shared listener that forwards every hook to EventListenerStubs and so does nothing. It has
     * no fields, so one instance can serve every request.
     */
    public static final RequestListener NONE = new RequestListener() {

        @Override
        public void onStart(ImageRequestBuilder request) {
            EventListenerStubs.onStart(this, request);
        }

        @Override
        public void onCancel(ImageRequestBuilder request) {
            EventListenerStubs.onCancel(this, request);
        }

        @Override
        public void onError(ImageRequestBuilder request, ErrorResult result) {
            EventListenerStubs.onError(this, request, result);
        }

        @Override
        public void onSuccess(ImageRequestBuilder request, ImageResult result) {
            EventListenerStubs.onSuccess(this, request, result);
        }

        @Override
        public void onDecodeEnd(ImageRequestBuilder request, DecodeSource source, Options options, Decoder decoder) {
            EventListenerStubs.onDecodeEnd(this, request, source, options, decoder);
        }

        @Override
        public void onTransformEnd(ImageRequestBuilder request, Bitmap bitmap) {
            EventListenerStubs.onTransformEnd(this, request, bitmap);
        }

        @Override
        public void onTransitionStart(ImageRequestBuilder request, Transition transition) {
            EventListenerStubs.onTransitionStart(this, request, transition);
        }

        @Override
        public void onFetchStart(ImageRequestBuilder request, Keyer keyer, Options options) {
            EventListenerStubs.onFetchStart(this, request, keyer, options);
        }

        @Override
        public void onDecodeStart(ImageRequestBuilder request, DecodeSource source, Options options) {
            EventListenerStubs.onDecodeStart(this, request, source, options);
        }

        @Override
        public void onMapStart(ImageRequestBuilder request, Object input) {
            EventListenerStubs.onMapStart(this, request, input);
        }

        @Override
        public void onResolveSizeStart(ImageRequestBuilder request) {
            EventListenerStubs.onResolveSizeStart(this, request);
        }

        @Override
        public void onKeyEnd(ImageRequestBuilder request, String key) {
            EventListenerStubs.onKeyEnd(this, request, key);
        }

        @Override
        public void onMapEnd(ImageRequestBuilder request, Object output) {
            EventListenerStubs.onMapEnd(this, request, output);
        }

        @Override
        public void onTransitionEnd(ImageRequestBuilder request, Transition transition) {
            EventListenerStubs.onTransitionEnd(this, request, transition);
        }

        @Override
        public void onFetchEnd(ImageRequestBuilder request, Keyer keyer, Options options, Fetcher fetcher) {
            EventListenerStubs.onFetchEnd(this, request, keyer, options, fetcher);
        }

        @Override
        public void onKeyStart(ImageRequestBuilder request, Object input) {
            EventListenerStubs.onKeyStart(this, request, input);
        }

        @Override
        public void onResolveSizeEnd(ImageRequestBuilder request, Size size) {
            EventListenerStubs.onResolveSizeEnd(this, request, size);
        }

        @Override
        public void onTransformStart(ImageRequestBuilder request, Bitmap bitmap) {
            EventListenerStubs.onTransformStart(this, request, bitmap);
        }
    };

    @Override
    void onStart(ImageRequestBuilder request);

    @Override
    void onCancel(ImageRequestBuilder request);

    @Override
    void onError(ImageRequestBuilder request, ErrorResult result);

    @Override
    void onSuccess(ImageRequestBuilder request, ImageResult result);

    /**
     * The hooks below have no default bodies, so every implementation, NONE included, must define
     * all of them.
     */
    void onDecodeEnd(ImageRequestBuilder request, DecodeSource source, Options options, Decoder decoder);

    void onTransformEnd(ImageRequestBuilder request, Bitmap bitmap);

    void onTransitionStart(ImageRequestBuilder request, Transition transition);

    void onFetchStart(ImageRequestBuilder request, Keyer keyer, Options options);

    void onDecodeStart(ImageRequestBuilder request, DecodeSource source, Options options);

    void onMapStart(ImageRequestBuilder request, Object input);

    void onResolveSizeStart(ImageRequestBuilder request);

    void onKeyEnd(ImageRequestBuilder request, String key);

    void onMapEnd(ImageRequestBuilder request, Object output);

    void onTransitionEnd(ImageRequestBuilder request, Transition transition);

    void onFetchEnd(ImageRequestBuilder request, Keyer keyer, Options options, Fetcher fetcher);

    void onKeyStart(ImageRequestBuilder request, Object input);

    void onResolveSizeEnd(ImageRequestBuilder request, Size size);

    void onTransformStart(ImageRequestBuilder request, Bitmap bitmap);

    /**
     * Makes one listener per request, so a listener may keep state for that request alone.
     */
    interface ListenerFactory {

        final class FactoryCompanion {
            static final FactoryCompanion INSTANCE = new FactoryCompanion();

            private FactoryCompanion() {
            }
        }

        public static final FactoryCompanion companion = FactoryCompanion.INSTANCE;

        /**
         * ImageLoader.Builder falls back to this when no factory is set. It ignores the request
         * and always returns the shared NONE.
         */
        public static final ListenerFactory DEFAULT = new ListenerFactory() {
            @Override
            public RequestListener create(ImageRequestBuilder request) {
                return NoOpListeners.createNoOpListener(request);
            }
        };

        RequestListener create(ImageRequestBuilder request);
    }
}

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
 * Empty bodies for every listener hook. Each method ignores its arguments and returns at once, so
 * a listener that forwards here observes nothing. Adding work to one of these changes
 * RequestListener.NONE and, through the default factory, every request whose builder had no
 * listener factory set.
 */
public abstract class EventListenerStubs {
    public static void onDecodeEnd(RequestListener listener, ImageRequestBuilder request, DecodeSource source, Options options, Decoder decoder) {
    }

    public static void onDecodeStart(RequestListener listener, ImageRequestBuilder request, DecodeSource source, Options options) {
    }

    public static void onFetchEnd(RequestListener listener, ImageRequestBuilder request, Keyer keyer, Options options, Fetcher fetcher) {
    }

    public static void onFetchStart(RequestListener listener, ImageRequestBuilder request, Keyer keyer, Options options) {
    }

    public static void onKeyEnd(RequestListener listener, ImageRequestBuilder request, String key) {
    }

    public static void onKeyStart(RequestListener listener, ImageRequestBuilder request, Object input) {
    }

    public static void onMapEnd(RequestListener listener, ImageRequestBuilder request, Object output) {
    }

    public static void onMapStart(RequestListener listener, ImageRequestBuilder request, Object input) {
    }

    public static void onCancel(RequestListener listener, ImageRequestBuilder request) {
    }

    public static void onError(RequestListener listener, ImageRequestBuilder request, ErrorResult result) {
    }

    public static void onStart(RequestListener listener, ImageRequestBuilder request) {
    }

    public static void onSuccess(RequestListener listener, ImageRequestBuilder request, ImageResult result) {
    }

    public static void onResolveSizeEnd(RequestListener listener, ImageRequestBuilder request, Size size) {
    }

    public static void onResolveSizeStart(RequestListener listener, ImageRequestBuilder request) {
    }

    public static void onTransformEnd(RequestListener listener, ImageRequestBuilder request, Bitmap bitmap) {
    }

    public static void onTransformStart(RequestListener listener, ImageRequestBuilder request, Bitmap bitmap) {
    }

    public static void onTransitionEnd(RequestListener listener, ImageRequestBuilder request, Transition transition) {
    }

    public static void onTransitionStart(RequestListener listener, ImageRequestBuilder request, Transition transition) {
    }
}

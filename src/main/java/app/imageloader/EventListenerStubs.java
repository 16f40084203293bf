/*
 * Holds one empty static body for each request-pipeline callback, and RequestListener.NONE
 * forwards each of its callbacks to the matching method here. The first argument is the listener
 * making the call, and the rest are that callback's own arguments, unchanged. No body reads any of
 * them, so every call returns at once with no effect.
 */
package app.imageloader;

import android.graphics.Bitmap;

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

public abstract class EventListenerStubs {
    /**
     * Every stub carries an on prefix, even where the listener method has none, so the listener's
     * decodeEnd maps to onDecodeEnd here. When a callback is added to RequestListener, a stub with
     * the matching name and arguments is needed here as well.
     */
    public static void onDecodeEnd(RequestListener listener, ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
    }

    public static void onDecodeStart(RequestListener listener, ImageRequest request, Decoder decoder, Options options) {
    }

    public static void onFetchEnd(RequestListener listener, ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
    }

    public static void onFetchStart(RequestListener listener, ImageRequest request, Fetcher fetcher, Options options) {
    }

    public static void onKeyEnd(RequestListener listener, ImageRequest request, String key) {
    }

    public static void onKeyStart(RequestListener listener, ImageRequest request, Object input) {
    }

    public static void onMapEnd(RequestListener listener, ImageRequest request, Object output) {
    }

    public static void onMapStart(RequestListener listener, ImageRequest request, Object input) {
    }

    /**
     * The four outcome hooks, onStart, onCancel, onError and onSuccess, keep the same names on
     * both sides.
     */
    public static void onCancel(RequestListener listener, ImageRequest request) {
    }

    public static void onError(RequestListener listener, ImageRequest request, ErrorResult result) {
    }

    public static void onStart(RequestListener listener, ImageRequest request) {
    }

    public static void onSuccess(RequestListener listener, ImageRequest request, SuccessResult result) {
    }

    public static void onResolveSizeEnd(RequestListener listener, ImageRequest request, Size size) {
    }

    public static void onResolveSizeStart(RequestListener listener, ImageRequest request) {
    }

    public static void onTransformEnd(RequestListener listener, ImageRequest request, Bitmap bitmap) {
    }

    public static void onTransformStart(RequestListener listener, ImageRequest request, Bitmap bitmap) {
    }

    public static void onTransitionEnd(RequestListener listener, ImageRequest request, Transition transition) {
    }

    public static void onTransitionStart(RequestListener listener, ImageRequest request, Transition transition) {
    }
}

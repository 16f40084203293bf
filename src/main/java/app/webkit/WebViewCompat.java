package app.webkit;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;
import androidx.webkit.internal.WebViewProviderFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Compatibility helpers for {@link android.webkit.WebView} that go through the WebView provider.
 */
public abstract class WebViewCompat {
    private static final Uri WILDCARD_URI = Uri.parse("*");
    private static final Uri EMPTY_URI = Uri.parse("");

    /**
     * Hands the listener and the allowed origin rules to the WebView provider.
     *
     * @throws RuntimeException if the WebView does not support the feature.
     */
    public static void postWebMessage(@NonNull WebView webview, @NonNull String message,
            @NonNull Set<String> allowedOriginRules, @NonNull PostMessageListener listener) {
        // This runs before getProvider, so when the check fails no provider is created and the
        // exception from getUnsupportedOperationException is thrown instead.
        if (!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // The rules are copied into a fresh String array; an empty set passes an empty array. The
        // provider reports a WebMessageCompat, which reaches the listener as a string payload.
        getProvider(webview).addWebMessageListener(message, allowedOriginRules.toArray(new String[0]),
                (view, webMessage, sourceOrigin, isMainFrame, replyProxy) -> listener.onPostMessage(view,
                        new WebMessagePayload(webMessage.getData(), webMessage.getPorts()), sourceOrigin,
                        isMainFrame, replyProxy));
    }

    /**
     * Returns the package info of the loaded WebView, or null if it cannot be found.
     * Before Android O the info is read from WebViewFactory by reflection.
     */
    @Nullable
    public static PackageInfo getCurrentWebViewPackage() {
        // From API level 26 on, WebView.getCurrentWebViewPackage supplies the result and the
        // reflection path below is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }

        try {
            return loadWebViewPackageInfo();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                | NoSuchMethodException e) {
            // Only these reflection failures become null; any runtime exception, including a
            // failed cast, still propagates.
            return null;
        }
    }

    private static PackageInfo loadWebViewPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
        // If the class or the method is absent, the resulting exception is caught by
        // getCurrentWebViewPackage and turned into null.
        Class<?> webViewFactory = Class.forName("android.webkit.WebViewFactory");
        Method getLoadedPackage = webViewFactory.getMethod("getLoadedPackageInfo");
        // The method is static, so invoke takes a null receiver. The cast is unchecked, so a
        // result that is not PackageInfo throws ClassCastException.
        return (PackageInfo) getLoadedPackage.invoke(null);
    }

    /**
     * Callback for messages received from the JavaScript side.
     */
    public interface PostMessageListener {
        /**
         * @param view the WebView the message is received from.
         * @param message the received message.
         * @param sourceOrigin the origin of the sender.
         * @param isMainFrame whether the message comes from the main frame.
         * @param replyProxy used to reply to the sender.
         */
        void onPostMessage(@NonNull WebView view, @NonNull WebMessagePayload message,
                @NonNull Uri sourceOrigin, boolean isMainFrame, @NonNull JavaScriptReplyProxy replyProxy);
    }


    /**
     * Returns whether the WebView runs in multi-process mode, as reported by the provider factory.
     *
     * @throws RuntimeException if the WebView does not support the feature.
     */
    public static boolean isMultiProcessEnabled() {
        if (!WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // Guarded the same way as postWebMessage, so the factory is only reached when the check
        // passes.
        return getFactory().getStatics().isMultiProcessEnabled();
    }

    /**
     * Removes a listener previously added with {@link #postWebMessage}.
     */
    public static void removeWebMessageListener(@NonNull WebView webview,
            @NonNull String jsObjectName) {
        // Uses the same check as postWebMessage, so add and remove are available under the same
        // condition.
        if (!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        getProvider(webview).removeWebMessageListener(jsObjectName);
    }

    /**
     * Passes the requested state to the WebView provider.
     *
     * @param enabled     the requested state
     * @throws RuntimeException if the WebView does not support the feature.
     */
    public static void setFeatureEnabled(@NonNull WebView view, boolean enabled) {
        // androidx.webkit 1.4.0 has no such feature and its provider no such call, so the WebView
        // never supports it.
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    @NonNull
    private static WebViewProviderBoundaryInterface createProvider(@NonNull WebView webview) {
        return getFactory().createWebView(webview);
    }

    @NonNull
    private static WebViewProviderFactory getFactory() {
        return WebViewGlueCommunicator.getFactory();
    }

    @NonNull
    private static WebViewProviderAdapter getProvider(@NonNull WebView webview) {
        // Each call wraps a newly created provider; nothing is cached between calls.
        return new WebViewProviderAdapter(createProvider(webview));
    }
}

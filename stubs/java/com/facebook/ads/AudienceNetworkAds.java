package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Facebook Audience Network's AudienceNetworkAds (no network): initialize() marks the
 * SDK initialised and reports a successful result to the listener on the main looper.
 */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            synchronized (AudienceNetworkAds.class) {
                // The flag is set at once, so isInitialized is true before the listener runs; the
                // real SDK initialises asynchronously and reports true only once that finishes.
                initialized = true;
            }
            InitListener target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onInitialized(() -> "Initialized"));
            }
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /**
     * Offers only getMessage, while the SDK's InitResult also has isSuccess.
     */
    public interface InitResult {
        String getMessage();
    }
}

/*
 * Starts the Audience Network ads SDK once and logs how it went: Companion.initialize builds the
 * init settings with a new AdsInitializer as the listener, and the SDK later calls onInitialized,
 * which writes the result message to a debug log under the FBAudienceNetwork tag.
 */
package com.drarilix.ade.app;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer implements AudienceNetworkAds.InitListener {
    public static final AdsInitializer.Companion companion;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Timber.Forest.tag("FBAudienceNetwork").d(result.getMessage());
    }

    static {
        companion = new AdsInitializer.Companion(null);
    }

    public static final class Companion {
        public final void initialize(Context context) {
            // When the SDK already reports itself initialized, the build is skipped, so repeated
            // calls do nothing.
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context).withInitListener(new AdsInitializer()).initialize();
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

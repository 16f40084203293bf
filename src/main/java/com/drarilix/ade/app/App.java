/*
 * Application subclass that runs the app's startup. onCreate passes the injected data holder to
 * AppServiceLocator, syncs a token through the session, analytics and crashlytics services, and
 * makes sure the messaging channel exists. It then updates the security provider, checks that a
 * TLS 1.2 context can be built, and starts the ads SDK and Firebase. The locale methods set the
 * app-wide locale through AppCompatDelegate and record the choice in the session repository.
 */
package com.drarilix.ade.app;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.drarilix.ade.ak_lib.firebase_notification.MessagingService;
import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;
import com.drarilix.ade.features.launch.ChangeIconService;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepository;

import data.prefs.SessionAnalyticsKt;

/**
 * Holds the injected services; AppFieldInjector must fill these fields before onCreate reads them,
 * or the getters below throw.
 */
public final class App extends BaseApplication {
    public SessionRepository session;
    public OkHttpClient httpClient;

    public AnalyticsHandler analytics;
    public CrashlyticsHandler crashlytics;

    public AppServiceLocator.DataHolder dataHolder;

    public ChangeIconService changeIconService;

    private final void placeholder() {
    }

    /**
     * Clearing the app-level locales lets the system locale apply again, and the session
     * preferences are then reset; getSession throws if the session field was never injected.
     */
    public final void applyDefaultLocale() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        getSession().resetPreferences();
    }

    /**
     * Only the language code is stored, so for a Locale of en-GB the session gets "en" while the
     * app locale keeps the region.
     */
    public final void applyLocale(Locale locale, boolean recreateSavedState) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
        SessionRepository session = getSession();
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        session.setLanguage(language);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This has to run before anything calls the AppServiceLocator getters, because they throw
        // until a data holder is set.
        AppServiceLocator.instance.setDataHolder(getDataHolder());
        SessionAnalyticsKt.syncToken(getSession(), getAnalytics(), getCrashlytics());
        initMessaging();
        // Update the security provider and make sure a TLS 1.2 context can be created
        try {
            ProviderInstaller.installIfNeeded(this);
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null key managers, trust managers and random source makes init use the
            // platform defaults.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdsInitializer.companion.initialize(this);
        FirebaseApp.initializeApp(this);
        placeholder();
    }

    private final void initMessaging() {
        MessagingService.Companion.ensureChannel(this);
    }

    /**
     * Each getter returns the injected field or throws an uninitialized-property exception that
     * names it, so the trailing return null is never reached.
     */
    public final AnalyticsHandler getAnalytics() {
        AnalyticsHandler analyticsHandler = this.analytics;
        if (analyticsHandler != null) {
            return analyticsHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        return null;
    }

    public final CrashlyticsHandler getCrashlytics() {
        CrashlyticsHandler crashlyticsHandler = this.crashlytics;
        if (crashlyticsHandler != null) {
            return crashlyticsHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
        return null;
    }

    public final AppServiceLocator.DataHolder getDataHolder() {
        AppServiceLocator.DataHolder dataHolder = this.dataHolder;
        if (dataHolder != null) {
            return dataHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataHolder");
        return null;
    }

    public final SessionRepository getSession() {
        SessionRepository sessionRepository = this.session;
        if (sessionRepository != null) {
            return sessionRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("session");
        return null;
    }
}

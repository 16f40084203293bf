/*
 * Fills App's dependencies from outside the class: each static setter assigns one App field
 * directly, with no checks or side effects. The calls are independent of each other, so their
 * order does not matter, and a repeated call keeps only the last value.
 */
package com.drarilix.ade.app;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;
import com.drarilix.ade.features.launch.ChangeIconService;

import okhttp3.OkHttpClient;

import session.SessionRepository;

/**
 * Static setters that write straight into App's fields. They check nothing, so a null argument
 * leaves the matching App getter throwing.
 */
public abstract class AppFieldInjector {
    /**
     * This is a plain field assignment, so App's fields must be visible at package level; this
     * class shares App's package.
     */
    public static void setHttpClient(App app, OkHttpClient httpClient) {
        app.httpClient = httpClient;
    }

    public static void setSession(App app, SessionRepository session) {
        app.session = session;
    }

    public static void setAnalytics(App app, AnalyticsHandler analytics) {
        app.analytics = analytics;
    }

    public static void setCrashlytics(App app, CrashlyticsHandler crashlytics) {
        app.crashlytics = crashlytics;
    }

    public static void setDataHolder(App app, AppServiceLocator.DataHolder dataHolder) {
        app.dataHolder = dataHolder;
    }

    public static void setChangeIconService(App app, ChangeIconService changeIconService) {
        app.changeIconService = changeIconService;
    }

    public AppFieldInjector() {
    }
}

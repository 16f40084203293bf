/*
 * Process-wide holder that lets code without injection reach app services. App.onCreate stores a
 * DataHolder through the single static instance, and each getter then pulls its service from the
 * matching dagger Lazy and casts the result. The holder lives in a static field, so it is shared
 * across the process and a later setDataHolder call replaces it. A getter called before
 * setDataHolder throws an uninitialized-property exception.
 */
package com.drarilix.ade.app;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Lazy;

import errors.AppExceptionFactory;

import kotlin.jvm.internal.Intrinsics;

import app.di.SessionExpiredHandler;

import session.SessionRepository;

public final class AppServiceLocator {
    /**
     * Because this field is static, setDataHolder on instance writes the one shared value that
     * every getter reads.
     */
    private static AppServiceLocator.DataHolder dataHolder;
    public static final AppServiceLocator instance;

    public final void setDataHolder(AppServiceLocator.DataHolder dataHolder) {
        Intrinsics.checkNotNullParameter(dataHolder, "dataHolder");
        this.dataHolder = dataHolder;
    }

    public final AppExceptionFactory getExceptionFactory() {
        AppServiceLocator.DataHolder holder = dataHolder;
        // The throw call always raises, so a null holder never reaches the dereference below.
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHolder");
        }

        // Lazy.get creates the factory on first use and returns that same object on later calls to
        // this Lazy; the not-null check then guards the cast.
        Object factory = holder.getAppExceptionFactory().get();
        Intrinsics.checkNotNullExpressionValue(factory, "dataHolder.appExceptionFactory.get()");
        return (AppExceptionFactory) factory;
    }

    public final SessionExpiredHandler getSessionNavigator() {
        AppServiceLocator.DataHolder holder = dataHolder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHolder");
        }

        Object navigator = holder.getAppSessionNavigator().get();
        Intrinsics.checkNotNullExpressionValue(navigator, "dataHolder.appSessionNavigator.get()");
        return (SessionExpiredHandler) navigator;
    }

    public final Gson getGson() {
        AppServiceLocator.DataHolder holder = dataHolder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHolder");
        }

        Object gson = holder.getGson().get();
        Intrinsics.checkNotNullExpressionValue(gson, "dataHolder.gson.get()");
        return (Gson) gson;
    }

    public final SessionRepository getSession() {
        AppServiceLocator.DataHolder holder = dataHolder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHolder");
        }

        Object session = holder.getSession().get();
        Intrinsics.checkNotNullExpressionValue(session, "dataHolder.session.get()");
        return (SessionRepository) session;
    }

    private AppServiceLocator() {
    }

    static {
        // With the private constructor and this static block, instance is the only
        // AppServiceLocator.
        AppServiceLocator locator = new AppServiceLocator();
        instance = locator;
    }

    /**
     * Bundles the Lazy providers passed in at construction; keeping Lazy values instead of
     * resolved objects puts off creating each service until a getter first asks for it.
     */
    public static final class DataHolder {
        private final Application application;
        private final Lazy gson;
        private final Lazy apiGson;
        private final Lazy appExceptionFactory;
        private final Lazy appSessionNavigator;
        private final Lazy session;

        public final Lazy getGson() {
            return this.gson;
        }

        public final Lazy getAppExceptionFactory() {
            return this.appExceptionFactory;
        }

        public final Lazy getAppSessionNavigator() {
            return this.appSessionNavigator;
        }

        public final Lazy getSession() {
            return this.session;
        }

        /**
         * A null for any of the six arguments throws before any field is assigned, so the getters
         * never return a null Lazy.
         */
        public DataHolder(Application application, Lazy gson, Lazy apiGson, Lazy appExceptionFactory, Lazy appSessionNavigator, Lazy session) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(gson, "gson");
            Intrinsics.checkNotNullParameter(apiGson, "apiGson");
            Intrinsics.checkNotNullParameter(appExceptionFactory, "appExceptionFactory");
            Intrinsics.checkNotNullParameter(appSessionNavigator, "appSessionNavigator");
            Intrinsics.checkNotNullParameter(session, "session");
            this.application = application;
            this.gson = gson;
            this.apiGson = apiGson;
            this.appExceptionFactory = appExceptionFactory;
            this.appSessionNavigator = appSessionNavigator;
            this.session = session;
        }
    }
}

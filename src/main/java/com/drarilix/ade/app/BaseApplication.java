/*
 * Builds the app graph lazily and injects the application into it once. The component manager
 * calls the supplier to build AppComponent on the first generatedComponent(). onCreate runs the
 * injection before the platform's own onCreate, so App's fields are already set.
 */
package com.drarilix.ade.app;

import android.app.Application;

import app.di.AppInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a nested call during injection does nothing.
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first so the injected fields are ready once super.onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManager(){
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}

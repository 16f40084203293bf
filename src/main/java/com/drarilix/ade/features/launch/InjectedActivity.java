package com.drarilix.ade.features.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ViewBindingActivity;

import app.dalnelio.RootActivityInjector;

/**
 * Base activity that creates its Hilt component manager lazily and injects when the context
 * becomes available.
 */
public abstract class InjectedActivity extends ViewBindingActivity implements GeneratedComponentManager {
    // Component manager, created lazily.
    private volatile ActivityComponentManager component;
    /**
     * Guards the first creation of component; the volatile field lets later calls read it without
     * the lock.
     */
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Hooks injection into AndroidX context-available callbacks.
     */
    InjectedActivity() {
        // Registered in the constructor so the listener exists before onCreate dispatches
        // context-available callbacks.
        addInjectionListener();
    }

    /**
     * Exposes the Hilt component manager for injection.
     */
    public final ActivityComponentManager getComponent() {
        // Lazily create the component manager once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    // Runs at most once, because the null check is repeated under the lock.
                    component = createComponent();
                }
            }
        }
        return component;
    }


    /**
     * Performs injection once per activity instance.
     */
    protected void injectIfNeeded() {
        // The flag makes a second call a no-op, so fields are injected only once.
        if (injected) return;
        injected = true;
        // Inject fields using the generated RootActivityInjector.
        ((RootActivityInjector) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
    }

    private void addInjectionListener() {
        // Ensure injection happens as soon as the context is ready.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires during super.onCreate, so subclasses can use injected fields right after
                // calling it.
                injectIfNeeded();
            }
        });
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be created through Hilt, with the default
        // factory passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

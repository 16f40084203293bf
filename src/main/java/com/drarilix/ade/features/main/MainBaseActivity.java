package com.drarilix.ade.features.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ViewBindingActivity;

import app.startup.MainActivityInjector;

/**
 * Base activity for MainActivity; same lazy component and one-time injection pattern as
 * InjectedActivity.
 */
public abstract class MainBaseActivity extends ViewBindingActivity implements GeneratedComponentManager{
    // Component manager, created lazily.
    private volatile ActivityComponentManager component;
    /**
     * Guards the first creation of component; the volatile field lets later reads skip the lock.
     */
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The listener is added in the constructor so it is registered before onCreate runs.
     */
    MainBaseActivity() {
        addInjectionListener();
    }

    /**
     * Exposes the Hilt component manager for injection.
     */
    public final ActivityComponentManager getComponent() {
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
     * Called from the context-available listener; the flag keeps injectMainActivity from being
     * delivered twice to the same instance.
     */
    protected void injectIfNeeded() {
        if (injected) return;
        injected = true;

        // Inject dependencies using the Hilt-generated entry point.
        ((MainActivityInjector) generatedComponent())
                .injectMainActivity(UnsafeCasts.unsafeCast(this));
    }

    /**
     * Injects dependencies as soon as the context is ready.
     */
    private void addInjectionListener() {
        // Fires during super.onCreate, before MainActivity binds its views.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply ViewModels, with the default factory as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

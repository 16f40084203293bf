/*
 * Base activity that lazily builds an ActivityComponentManager and uses its generated component to
 * inject the concrete chart activity. The constructor registers a context-available listener, so
 * injection happens when the activity's context is ready, before the subclass's onCreate body
 * runs. inject casts the generated component to ChartActivityInjector and is guarded so repeated
 * context callbacks inject only once. The default ViewModel factory is wrapped by the
 * DefaultViewModelFactories activity factory.
 */
package com.drarilix.ade.features.main.chart;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BaseChartActivity extends ViewBindingActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager published under the lock is seen fully built by threads that skip the
     * synchronized block.
     */
    private volatile ActivityComponentManager activityComponent;
    private final Object lock = new Object();
    /**
     * Guards inject so the component's injectChartActivity call runs at most once per instance.
     */
    private boolean injected = false;

    BaseChartActivity() {
        setupInjectionListener();
    }

    public final ActivityComponentManager getActivityComponent() {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // second check stops two threads from both creating a manager.
        if (activityComponent == null) {
            synchronized (lock) {
                if (activityComponent == null) {
                    activityComponent = createActivityComponent();
                }
            }
        }
        return activityComponent;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChartActivityInjector) generatedComponent()).injectChartActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Called once, from inside the lock in getActivityComponent; subclasses may override it to
     * supply another manager.
     */
    protected ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

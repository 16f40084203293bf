package com.drarilix.ade.features.launch;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.dalnelio.ChangeIconServiceInjector;

/**
 * Base service that creates its Hilt component manager lazily and injects once per instance.
 */
public abstract class InjectedService extends Service implements GeneratedComponentManager {
    // Component manager, created lazily.
    private volatile ServiceComponentManager component;
    /**
     * Guards the first creation of component; the volatile read lets later calls skip the lock.
     */
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only services in this package can extend it.
     */
    InjectedService() {}

    /**
     * Exposes the Hilt component manager for injection.
     */
    public final ServiceComponentManager getComponent() {
        // Lazily create the service component once.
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
     * Performs injection once per service instance.
     */
    protected void injectIfNeeded() {
        // The flag keeps repeated calls from injecting twice.
        if (injected) return;
        injected = true;
        ((ChangeIconServiceInjector) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        // Ensure injection happens before service logic runs.
        injectIfNeeded();
        // Injection must come before super.onCreate and before onStartCommand uses injected
        // fields.
        super.onCreate();
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    /**
     * Creates the component manager for this service.
     */
    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }
}

package com.drarilix.ade.app;

import android.app.Application;

import di.ApplicationInjector;

import n9.f_2;

public abstract class BaseApplication extends Application implements p9.b_2 {
    private boolean injected = false;

    private final n9.d_2 componentManager =
            new n9.d_2(new f_2() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .appModule(new o9.a_2(BaseApplication.this))
                            .build();
                }
            });

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before inject runs, so a nested call made during injection does not
            // inject a second time.
            injected = true;
            ((ApplicationInjector) b()).inject((App) p9.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so injected fields are already set when the superclass's
        // onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }

    public final n9.d_2 getComponentManager(){
        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }
}

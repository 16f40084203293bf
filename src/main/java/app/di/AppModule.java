/*
 * Creates the app-wide dependencies; the static provider classes in this package reach them
 * through INSTANCE. Each provide method returns a new object on every call, except provideApp,
 * which returns the given Application cast to App. That cast throws ClassCastException if the
 * application is any other class.
 */
package app.di;

import android.app.Application;

import com.drarilix.ade.app.App;
import com.drarilix.ade.features.launch.ChangeIconService;

import app.dalnelio.AliasManager;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public final Schedulers provideSchedulers() {
        return new SchedulersImpl();
    }

    public final App provideApp(Application application) {
        return (App) application;
    }

    public final StringProvider provideStringProvider(App app) {
        return new ContextStringProvider(app);
    }

    public final AliasManager provideAliasManager(Application application) {
        return new AliasManager(application);
    }

    public final ChangeIconService provideChangeIconService() {
        return new ChangeIconService();
    }
}

/*
 * Static entry that returns AppModule's AliasManager for the given Application; it keeps no state
 * of its own.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dalnelio.AliasManager;

public abstract class AliasManagerProvider implements Factory {
    public static AliasManager provideAliasManager(Application application) {
        // checkNotNullFromProvides throws if the module returns null, so injected code never
        // receives null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAliasManager(application));
    }
}

/*
 * Supplies a ContextStringProvider bound to the App, failing with a NullPointerException if the
 * module returns null.
 */
package app.di;

import com.drarilix.ade.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StringResourcesProvider implements Factory {
    public static StringProvider provideStringProvider(App app) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringProvider(app));
    }
}

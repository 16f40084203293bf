/*
 * Supplies a new ChangeIconService from AppModule on each call, failing with a
 * NullPointerException if the module returns null.
 */
package app.di;

import com.drarilix.ade.features.launch.ChangeIconService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChangeIconServiceProvider implements Factory {
    public static ChangeIconService provideChangeIconService() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChangeIconService());
    }
}

/*
 * Supplies a new SchedulersImpl through AppModule, failing with a NullPointerException if it
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SchedulersProvider implements Factory {
    public static Schedulers provideSchedulers() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSchedulers());
    }
}

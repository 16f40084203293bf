/*
 * Supplies the Gson for dependency injection. It is built to serialize only fields marked with
 * @Expose, and checkNotNullFromProvides throws if the result is null.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class GsonProvider implements Provider {
    /**
     * Static entry that delegates to NetworkModule.instance.provideGson through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideGson());
    }
}

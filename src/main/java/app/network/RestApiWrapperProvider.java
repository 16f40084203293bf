/*
 * Supplies the RestApiWrapper for dependency injection. It keeps the Retrofit provider inside the
 * wrapper so the API can be rebuilt later through refresh, and it throws if the wrapper is null.
 */
package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RestApiWrapperProvider implements Provider {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRestApiWrapper through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RestApiWrapper provideRestApiWrapper(Provider retrofitProvider) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideRestApiWrapper(retrofitProvider));
    }
}

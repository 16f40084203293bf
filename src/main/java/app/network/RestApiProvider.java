/*
 * Supplies the RestApi for dependency injection by returning whatever the wrapper currently holds,
 * so it returns the API instance held at call time; a later refresh does not update an already
 * returned value.
 */
package app.network;

import com.drarilix.ade.data.api.RestApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RestApiProvider implements Provider {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRestApi through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RestApi provideRestApi(RestApiWrapper wrapper) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideRestApi(wrapper));
    }
}

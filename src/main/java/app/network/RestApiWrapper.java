/*
 * Holds the current RestApi together with the provider of the Retrofit it came from. refresh asks
 * the provider for a Retrofit and rebuilds the API, so a new base URL takes effect only if the
 * provider returns a newly built Retrofit.
 */
package app.network;

import com.drarilix.ade.data.api.RestApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class RestApiWrapper {
    /**
     * This field is not final because refresh replaces it; callers who kept an earlier RestApi
     * keep using the old one.
     */
    private RestApi restApi;
    private final Provider retrofitProvider;

    public RestApiWrapper(RestApi restApi, Provider retrofitProvider) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        Intrinsics.checkNotNullParameter(retrofitProvider, "retrofitProvider");
        this.restApi = restApi;
        this.retrofitProvider = retrofitProvider;
    }

    public final RestApi getRestApi() {
        return restApi;
    }

    public final void refresh() {
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        restApi = retrofit.create(RestApi.class);
    }
}

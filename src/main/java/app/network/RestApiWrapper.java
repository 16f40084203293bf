package app.network;

import com.drarilix.ade.data.api.RestApi;

import fa.a_2;

import hc.b0_2;

import ua.n_2;

public final class RestApiWrapper {
    /**
     * Not final because refresh replaces it.
     */
    private RestApi restApi;
    private final a_2 retrofitProvider;

    public RestApiWrapper(RestApi restApi, a_2 retrofitProvider) {
        n_2.f(restApi, "restApi");
        n_2.f(retrofitProvider, "retrofitProvider");
        this.restApi = restApi;
        this.retrofitProvider = retrofitProvider;
    }

    public final RestApi getRestApi() {
        return restApi;
    }

    /**
     * Callers that already hold the old RestApi from getRestApi keep using it; only later calls
     * see the new one.
     */
    public final void refresh() {
        Object api = retrofitProvider.get();
        final b0_2 retrofit = (b0_2) api;
        Object apiType = retrofit.b(RestApi.class);
        restApi = (RestApi) apiType;
    }
}

package app.network;

import com.drarilix.ade.data.api.RestApi;

import fa.a_2;

public abstract class RestApiProvider implements a_2 {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRestApi through q9.b_2.c.
     */
    public static RestApi provideRestApi(RestApiWrapper wrapper) {
        return (RestApi) q9.b_2.c(NetworkModule.instance.provideRestApi(wrapper));
    }
}

package app.network;

import fa.a_2;

public abstract class RestApiWrapperProvider implements a_2 {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRestApiWrapper through
     * q9.b_2.c.
     */
    public static RestApiWrapper provideRestApiWrapper(a_2 retrofitProvider) {
        return (RestApiWrapper) q9.b_2.c(NetworkModule.instance.provideRestApiWrapper(retrofitProvider));
    }
}

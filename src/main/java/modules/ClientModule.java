/*
 * Supplies an OkHttp client that adds only the given disk cache to OkHttp's defaults.
 */
package modules;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class ClientModule {
    /**
     * The base client; NetworkModule derives the API client from it.
     */
    public static OkHttpClient provideClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }
}

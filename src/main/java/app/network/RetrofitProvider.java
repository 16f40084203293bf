/*
 * Supplies the Retrofit for dependency injection. It is built on the configured client and Gson,
 * with converters and RxJava3 call adapters, against the session base URL plus /api/, and it
 * throws if the result is null.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Provider {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRetrofit through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideRetrofit(client, gson));
    }
}

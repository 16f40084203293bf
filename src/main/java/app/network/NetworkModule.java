/*
 * Singleton that builds the networking graph in stages. The passed client and session produce a
 * configured OkHttpClient, which together with Gson produces a Retrofit. From that Retrofit come a
 * RestApiWrapper and the RestApi it holds. The static Provider classes call into instance for each
 * stage.
 */
package app.network;

import com.drarilix.ade.app.AppServiceLocator;
import com.drarilix.ade.data.api.RestApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import session.SessionRepository;

public final class NetworkModule {
    private NetworkModule() {

    }

    public static final NetworkModule instance = new NetworkModule();

    public final OkHttpClient provideClient(OkHttpClient client, final SessionRepository session) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(session, "session");
        // Three timeouts of 60 seconds each, set before the connection specs and interceptor
        // below.
        OkHttpClient.Builder builder = client.newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
        // Passing only COMPATIBLE_TLS replaces OkHttp's default specs, so plain-HTTP (cleartext)
        // URLs are refused by this client.
        builder = builder.connectionSpecs(CollectionsKt.listOf(ConnectionSpec.COMPATIBLE_TLS));
        // The interceptor is added last, on the copy, so the passed client itself stays unchanged.
        builder.addInterceptor(new AuthInterceptor(session));
        return builder.build();
    }

    public final Gson provideGson() {
        // Fields without @Expose are skipped both when serializing and when parsing.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public final RestApi provideRestApi(RestApiWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        return wrapper.getRestApi();
    }

    public final RestApiWrapper provideRestApiWrapper(Provider retrofitProvider) {
        Intrinsics.checkNotNullParameter(retrofitProvider, "retrofitProvider");
        // The provider is called once here for the initial RestApi and is then kept inside the
        // wrapper, so refresh can ask it again.
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        return new RestApiWrapper(retrofit.create(RestApi.class), retrofitProvider);
    }

    public final Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The base URL is read on every call. A base of X becomes X/api/, which ends in the slash
        // Retrofit requires.
        String baseUrl = AppServiceLocator.instance.getSession().getBaseUrl();
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl + "/api/");
        builder = builder.addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return builder.build();
    }
}

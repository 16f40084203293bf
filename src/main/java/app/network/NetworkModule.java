package app.network;

import com.drarilix.ade.app.AppServiceLocator;
import com.drarilix.ade.data.api.RestApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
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
        // Three timeouts of 60 seconds each, set before the list and interceptor below.
        OkHttpClient.Builder builder = client.newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
        List list = CollectionsKt.listOf(ConnectionSpec.COMPATIBLE_TLS);
        builder = builder.connectionSpecs(list);
        // Every request from the built client passes through AuthInterceptor.
        Interceptor interceptor = new AuthInterceptor(session);
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    public final Gson provideGson() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson;
    }

    public final RestApi provideRestApi(RestApiWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        RestApi restApi = wrapper.getRestApi();
        return restApi;
    }

    /**
     * The provider is kept so RestApiWrapper.refresh can build a RestApi from a later Retrofit.
     */
    public final RestApiWrapper provideRestApiWrapper(Provider retrofitProvider) {
        Intrinsics.checkNotNullParameter(retrofitProvider, "retrofitProvider");
        Object api = retrofitProvider.get();
        final Retrofit retrofit = (Retrofit) api;
        Object value = retrofit.create(RestApi.class);
        RestApi restApi = (RestApi) value;
        RestApiWrapper wrapper = new RestApiWrapper(restApi, retrofitProvider);
        return wrapper;
    }

    public final Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The base URL is read once here; "/api/" is appended, so a base URL ending in "/" gives
        // "//api/".
        String baseUrl = AppServiceLocator.instance.getSession().getBaseUrl();
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl + "/api/");
        builder = builder.addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit;
    }
}

package app.network;

import app.session.SessionRepository;

import com.drarilix.ade.app.AppServiceLocator;
import com.drarilix.ade.data.api.RestApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fa.a_2;

import ha.p_2;

import hc.b0_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import qb.l_2;
import qb.w_2;
import qb.z_2;

import ua.n_2;

public final class NetworkModule {
    private NetworkModule() {

    }

    public static final NetworkModule instance = new NetworkModule();

    public final z_2 provideClient(z_2 client, final SessionRepository session) {
        n_2.f(client, "client");
        n_2.f(session, "session");
        // Three timeouts of 60 seconds each, set before the list and interceptor below.
        z_2.a_2 builder = client.z().d(60, TimeUnit.SECONDS).L(60, TimeUnit.SECONDS).M(60, TimeUnit.SECONDS);
        List list = p_2.e(l_2.j);
        builder = builder.e(list);
        // Every request from the built client passes through AuthInterceptor.
        w_2 interceptor = new AuthInterceptor(session);
        builder.a(interceptor);
        return builder.b();
    }

    public final Gson provideGson() {
        Gson gson = new GsonBuilder().c().create();
        return gson;
    }

    public final RestApi provideRestApi(RestApiWrapper wrapper) {
        n_2.f(wrapper, "wrapper");
        RestApi restApi = wrapper.getRestApi();
        return restApi;
    }

    /**
     * The provider is kept so RestApiWrapper.refresh can build a RestApi from a later Retrofit.
     */
    public final RestApiWrapper provideRestApiWrapper(a_2 retrofitProvider) {
        n_2.f(retrofitProvider, "retrofitProvider");
        Object api = retrofitProvider.get();
        final b0_2 retrofit = (b0_2) api;
        Object value = retrofit.b(RestApi.class);
        RestApi restApi = (RestApi) value;
        RestApiWrapper wrapper = new RestApiWrapper(restApi, retrofitProvider);
        return wrapper;
    }

    public final b0_2 provideRetrofit(z_2 client, Gson gson) {
        n_2.f(client, "client");
        n_2.f(gson, "gson");
        // The base URL is read once here; "/api/" is appended, so a base URL ending in "/" gives
        // "//api/".
        String baseUrl = AppServiceLocator.instance.getSession().getBaseUrl();
        b0_2.b_2 builder = new b0_2.b_2().g(client).c(baseUrl + "/api/");
        builder = builder.b(jc.a_2.f(gson)).a(ic.g_2.d());
        b0_2 retrofit = builder.e();
        return retrofit;
    }
}

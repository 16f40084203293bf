package app.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.SessionRepository;

/**
 * Adds User-Agent to every request and Authorization only when allowed and a token exists.
 */
public final class AuthInterceptor implements Interceptor {

    final SessionRepository session;

    public AuthInterceptor(SessionRepository session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String appName = System.getProperty("http.agent");
        // Without the http.agent property the header is still sent, with an empty value.
        if (appName == null) appName = "";
        requestBuilder = requestBuilder.header("User-Agent", appName);
        // requests tagged with this marker go out without the token header
        boolean isDoNotSendToken = Intrinsics.areEqual(request.tag(String.class), "tag__do_not_send_token_header");
        boolean sendToken = !isDoNotSendToken && session.hasAccessToken();
        if (sendToken) {
            String token = session.getAccessToken();
            // The token is sent as stored, with no scheme prefix added.
            requestBuilder.header("Authorization", token);
        }
        Request requestNew = requestBuilder.build();
        return chain.proceed(requestNew);
    }
}

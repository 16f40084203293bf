/*
 * OkHttp interceptor that sets a User-Agent on every request, taken from the http.agent system
 * property or empty when unset. It also sets an Authorization header holding the session's access
 * token.
 */
package app.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.SessionRepository;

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
        String userAgent = System.getProperty("http.agent");
        if (userAgent == null) userAgent = "";
        // header replaces any User-Agent already on the request rather than adding a second one.
        requestBuilder = requestBuilder.header("User-Agent", userAgent);
        // requests tagged with this marker go out without the token header
        if (!Intrinsics.areEqual(request.tag(String.class), "tag__do_not_send_token_header") && session.hasAccessToken()) {
            // The session is read on every request, so a new token applies from the next call. The
            // token is sent exactly as stored, with no prefix added.
            requestBuilder.header("Authorization", session.getAccessToken());
        }
        return chain.proceed(requestBuilder.build());
    }
}

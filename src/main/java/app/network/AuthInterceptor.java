package app.network;

import app.session.SessionRepository;

import qb.b0_2;
import qb.d0_2;
import qb.w_2;

import ua.n_2;

/**
 * Adds User-Agent to every request and Authorization only when allowed and a token exists.
 */
public final class AuthInterceptor implements w_2 {

    final SessionRepository session;

    public AuthInterceptor(SessionRepository session) {
        this.session = session;
    }

    @Override
    public final d0_2 a(w_2.a_2 chain) {
        n_2.f(chain, "chain");
        b0_2 request = chain.d();
        b0_2.a_2 requestBuilder = request.i();
        String appName = System.getProperty("http.agent");
        // Without the http.agent property the header is still sent, with an empty value.
        if (appName == null) appName = "";
        requestBuilder = requestBuilder.i("User-Agent", appName);
        // requests tagged with this marker go out without the token header
        boolean isDoNotSendToken = n_2.a(request.k(String.class), "tag__do_not_send_token_header");
        boolean sendToken = !isDoNotSendToken && session.hasToken();
        if (sendToken) {
            String token = session.getToken();
            // The token is sent as stored, with no scheme prefix added.
            requestBuilder.i("Authorization", token);
        }
        b0_2 requestNew = requestBuilder.b();
        return chain.a(requestNew);
    }
}

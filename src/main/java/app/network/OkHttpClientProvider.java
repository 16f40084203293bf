/*
 * Supplies the configured OkHttpClient for dependency injection. It takes a base client and the
 * session and returns a copy with timeouts, the TLS spec and the auth header added, and it throws
 * if that copy is null.
 */
package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import session.SessionRepository;

public abstract class OkHttpClientProvider implements Provider {
    /**
     * Static entry that delegates to NetworkModule.instance.provideClient through
     * Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient provideClient(OkHttpClient client, SessionRepository session) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideClient(client, session));
    }
}

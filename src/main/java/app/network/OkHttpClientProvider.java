package app.network;

import app.session.SessionRepository;

import fa.a_2;

import qb.z_2;

public abstract class OkHttpClientProvider implements a_2 {
    /**
     * Static entry that delegates to NetworkModule.instance.provideClient through q9.b_2.c.
     */
    public static z_2 provideClient(z_2 client, SessionRepository session) {
        return (z_2) q9.b_2.c(NetworkModule.instance.provideClient(client, session));
    }
}

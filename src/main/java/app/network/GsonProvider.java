package app.network;

import com.google.gson.Gson;

import fa.a_2;

public abstract class GsonProvider implements a_2 {
    /**
     * Static entry that delegates to NetworkModule.instance.provideGson through q9.b_2.c.
     */
    public static Gson provideGson() {
        return (Gson) q9.b_2.c(NetworkModule.instance.provideGson());
    }
}

package app.network;

import com.google.gson.Gson;

import fa.a_2;

import hc.b0_2;

import qb.z_2;

public abstract class RetrofitProvider implements a_2 {
    /**
     * Static entry that delegates to NetworkModule.instance.provideRetrofit through q9.b_2.c.
     */
    public static b0_2 provideRetrofit(z_2 client, Gson gson) {
        return (b0_2) q9.b_2.c(NetworkModule.instance.provideRetrofit(client, gson));
    }
}

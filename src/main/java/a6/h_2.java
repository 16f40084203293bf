package a6;

import android.content.Context;

public final class h_2 implements u5.b_2 {
    private final fa.a_2 a;

    public h_2(fa.a_2 contextProvider) {
        this.a = contextProvider;
    }

    public static h_2 a(fa.a_2 contextProvider) {
        return new h_2(contextProvider);
    }

    public static String c(Context context) {
        // A null result from f_2.b is rejected with this message instead of being returned.
        return (String) u5.d_2.c(f_2.b(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return c((Context) this.a.get());
    }
}

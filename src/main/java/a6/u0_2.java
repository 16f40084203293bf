package a6;

import android.content.Context;

public final class u0_2 implements u5.b_2 {
    private final fa.a_2 a;
    private final fa.a_2 b;
    private final fa.a_2 c;

    public u0_2(fa.a_2 contextProvider, fa.a_2 versionNameProvider, fa.a_2 versionCodeProvider) {
        this.a = contextProvider;
        this.b = versionNameProvider;
        this.c = versionCodeProvider;
    }

    public static u0_2 a(fa.a_2 contextProvider, fa.a_2 versionNameProvider, fa.a_2 versionCodeProvider) {
        return new u0_2(contextProvider, versionNameProvider, versionCodeProvider);
    }

    public static t0_2 c(Context context, String versionName, int versionCode) {
        return new t0_2(context, versionName, versionCode);
    }

    @Override
    public t0_2 get() {
        // Builds a new t0_2 on each call; a null version code throws NullPointerException when
        // unboxed.
        return c((Context) this.a.get(), (String) this.b.get(), ((Integer) this.c.get()).intValue());
    }
}

package a6;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import javax.inject.Provider;

public final class u0_2 implements Factory {
    private final Provider a;
    private final Provider b;
    private final Provider c;

    public u0_2(Provider contextProvider, Provider versionNameProvider, Provider versionCodeProvider) {
        this.a = contextProvider;
        this.b = versionNameProvider;
        this.c = versionCodeProvider;
    }

    public static u0_2 a(Provider contextProvider, Provider versionNameProvider, Provider versionCodeProvider) {
        return new u0_2(contextProvider, versionNameProvider, versionCodeProvider);
    }

    public static SQLiteOpenHelper c(Context context, String versionName, int versionCode) {
        return SchemaManager_Factory.newInstance(context, versionName, versionCode);
    }

    @Override
    public SQLiteOpenHelper get() {
        // Builds a new SchemaManager on each call; a null version code throws NullPointerException
        // when unboxed.
        return c((Context) this.a.get(), (String) this.b.get(), ((Integer) this.c.get()).intValue());
    }
}

package a6;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;

import javax.inject.Provider;

public final class h_2 implements Factory {
    private final Provider contextProvider;

    public h_2(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static h_2 a(Provider contextProvider) {
        return new h_2(contextProvider);
    }

    public static String packageName(Context context) {
        // A null result from the library's packageName is rejected with this message instead of
        // being returned.
        return Preconditions.checkNotNull(EventStoreModule_PackageNameFactory.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return packageName((Context) this.contextProvider.get());
    }
}

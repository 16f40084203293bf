/*
 * Supplies the app's package name as a string. get takes a Context from the provider on every call
 * and passes it to packageName, which asks the library's factory and refuses a null result.
 */
package app.eventstore;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;

import javax.inject.Provider;

public final class PackageNameFactory implements Factory {
    /**
     * Not cached: each get asks this provider again.
     */
    private final Provider contextProvider;

    public PackageNameFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Same as calling the constructor, for callers that use the static create form.
     */
    public static PackageNameFactory create(Provider contextProvider) {
        return new PackageNameFactory(contextProvider);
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

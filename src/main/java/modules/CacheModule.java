/*
 * Supplies OkHttp's disk response cache.
 */
package modules;

import android.app.Application;

import java.io.File;

import okhttp3.Cache;

public abstract class CacheModule {
    /**
     * A 10 MB HTTP cache in the app's cache folder.
     */
    public static Cache provideCache(Application application) {
        // 10L * 1024 * 1024 is 10,485,760 bytes; the system may clear the cache folder when
        // storage runs low.
        return new Cache(new File(application.getCacheDir(), "http_cache"), 10L * 1024 * 1024);
    }
}

/*
 * Supplies a Gson with default settings and no custom type adapters.
 */
package modules;

import com.google.gson.Gson;

public abstract class GsonModule {
    /**
     * The Gson of the stored session values and JSON caches.
     */
    public static Gson provideGson() {
        return new Gson();
    }
}

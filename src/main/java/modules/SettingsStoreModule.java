/*
 * Supplies a PreferenceSource that wraps the injected SharedPreferences.
 */
package modules;

import android.content.SharedPreferences;

import settings.PreferenceSource;

public abstract class SettingsStoreModule {
    public static PreferenceSource provideSettingsStore(SharedPreferences preferences) {
        return new PreferenceSource(preferences);
    }
}

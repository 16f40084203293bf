/*
 * Creates Preference handles over the one SharedPreferences it was given. Each method only fixes
 * the type of the default, which decides how the handle reads and writes. Nothing is read here,
 * and every call returns a new handle.
 */
package settings;

import android.content.SharedPreferences;

/**
 * Hands out typed preference handles over one SharedPreferences file.
 */
public final class PreferenceSource {
    private final SharedPreferences preferences;

    public PreferenceSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Preference getString(String key, String defaultValue) {
        return new Preference(preferences, key, defaultValue);
    }

    /**
     * The boolean is boxed to Boolean, so the handle reads with getBoolean.
     */
    public Preference getBoolean(String key, boolean defaultValue) {
        return new Preference(preferences, key, defaultValue);
    }

    public Preference getLong(String key, long defaultValue) {
        return new Preference(preferences, key, defaultValue);
    }
}

/*
 * Wraps one key of a SharedPreferences file. get picks the typed getter from the default's runtime
 * type, and set picks the typed putter from the value's own runtime type. A null value removes the
 * key, and every write is committed with apply.
 */
package settings;

import android.content.SharedPreferences;

/**
 * One stored value under its key; the default's type (String, Boolean or Long) is the value's
 * type, and the default is read back while nothing is stored.
 */
public final class Preference {
    private final SharedPreferences preferences;
    private final String key;
    private final Object defaultValue;

    Preference(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * A String default and a null default both fall through to getString, so only Boolean and Long
     * defaults get a typed read.
     */
    public Object get() {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    /**
     * Any value that is neither Boolean nor Long is stored as its toString text, an Integer
     * included, so only a handle with a String default reads it back.
     */
    public void set(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after set already sees the new value.
        editor.apply();
    }

    public void remove() {
        preferences.edit().remove(key).apply();
    }
}

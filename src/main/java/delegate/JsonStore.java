/*
 * Serves a Kotlin delegated property whose value lives as JSON text in one Preference; type tells
 * Gson which class to rebuild on reads.
 */
package delegate;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;
import settings.Preference;

/**
 * Property delegate that keeps an object as JSON text in one preference; empty text reads as
 * null.
 */
public final class JsonStore {
    private final Preference preference;
    private final Gson gson;
    private final Class<?> type;

    public JsonStore(Preference preference, Gson gson, Class<?> type) {
        this.preference = preference;
        this.gson = gson;
        this.type = type;
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        String json = (String) preference.get();
        // The property parameters are unused; each read returns a new instance of type.
        return json == null || json.isEmpty() ? null : gson.fromJson(json, type);
    }

    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        // Storing null writes empty text, which reads back as null.
        preference.set(value == null ? "" : gson.toJson(value));
    }
}

/*
 * Backs a Kotlin delegated property with one Preference and passes values through without
 * conversion; thisRef and property are ignored.
 */
package delegate;

import kotlin.reflect.KProperty;
import settings.Preference;

/**
 * Property delegate that reads and writes one preference as it is stored.
 */
public final class ValueStore {
    private final Preference preference;

    public ValueStore(Preference preference) {
        this.preference = preference;
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        // Returns whatever type the Preference holds, so the property's declared type must match
        // it.
        return preference.get();
    }

    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        preference.set(value);
    }
}

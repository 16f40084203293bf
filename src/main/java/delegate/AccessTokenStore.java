/*
 * Backs a Kotlin delegated property: reads decrypt what the Preference holds, and writes encrypt
 * before storing, both through the given Encryptor.
 */
package delegate;

import crypto.Encryptor;
import kotlin.reflect.KProperty;
import settings.Preference;

/**
 * Property delegate for the access token: it is stored encrypted and read back in clear; an empty
 * token is stored as is.
 */
public final class AccessTokenStore {
    private final Preference preference;
    private final Encryptor encryptor;

    public AccessTokenStore(Preference preference, Encryptor encryptor) {
        this.preference = preference;
        this.encryptor = encryptor;
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        String stored = (String) preference.get();
        // A null or empty stored value skips decryption; anything else must be this Encryptor's
        // output, or decrypt throws.
        return stored == null || stored.isEmpty() ? "" : encryptor.decrypt(stored);
    }

    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        String token = (String) value;
        // Null also becomes empty text, so a null token reads back as "".
        preference.set(token == null || token.isEmpty() ? "" : encryptor.encrypt(token));
    }
}

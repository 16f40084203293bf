/*
 * Each call builds a new Encryptor over the key that TokenModule derives.
 */
package token;

import crypto.Encryptor;
import tokenconfig.TokenModule;

public abstract class TokenEncryptorFactory {
    /**
     * Builds the access token's encryptor over the module's key.
     */
    public static Encryptor create(TokenModule module) {
        return new Encryptor(module.provideKey());
    }
}

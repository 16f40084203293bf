/*
 * Derives an AES key by hashing a fixed string with SHA-256, so every call on every install yields
 * the same key bytes. A missing SHA-256 provider is rethrown as an unchecked
 * IllegalStateException.
 */
package tokenconfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Supplies the AES key the access token is encrypted with, derived from the app's own id.
 */
public final class TokenModule {
    public SecretKey provideKey() {
        try {
            // The digest is always 32 bytes, which SecretKeySpec takes as a 256-bit AES key.
            byte[] key = MessageDigest.getInstance("SHA-256").digest("com.drarilix.ade/access_token".getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(key, "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

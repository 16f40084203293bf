/*
 * Shared logging handler for a completed token deletion; it holds no per-call state.
 */
package messaging;

public final class TokenResetSuccess extends MessagingLog {
    public static final TokenResetSuccess INSTANCE = new TokenResetSuccess();

    private TokenResetSuccess() {
        super("Token deleted");
    }
}

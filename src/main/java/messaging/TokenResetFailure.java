/*
 * Shared logging handler for a failed token deletion; it holds no per-call state.
 */
package messaging;

public final class TokenResetFailure extends MessagingLog {
    public static final TokenResetFailure INSTANCE = new TokenResetFailure();

    private TokenResetFailure() {
        super("Could not delete the token");
    }
}

/*
 * Fetches the messaging token from its constructor; the success handler receives the token string.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Requests the messaging token as soon as it is created.
 */
public final class TokenRequest extends MessagingTask {
    public TokenRequest() {
        listen(FirebaseMessaging.getInstance().getToken());
    }
}

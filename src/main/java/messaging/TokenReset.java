/*
 * Starts token deletion from its constructor; the handlers then report whether Firebase Messaging
 * removed the token.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Deletes the messaging token as soon as it is created, so no more pushes reach this device.
 */
public final class TokenReset extends MessagingTask {
    public TokenReset() {
        listen(FirebaseMessaging.getInstance().deleteToken());
    }
}

/*
 * Does nothing until start is called; each call begins a new unsubscription that reports to the
 * same handlers.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Unsubscribes from one topic when started.
 */
public final class TopicUnsubscription extends MessagingTask {
    public void start(String topic) {
        listen(FirebaseMessaging.getInstance().unsubscribeFromTopic(topic));
    }
}

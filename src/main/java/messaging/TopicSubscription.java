/*
 * Does nothing until start is called; each call begins a new subscription that reports to the same
 * handlers.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes to one topic when started.
 */
public final class TopicSubscription extends MessagingTask {
    public void start(String topic) {
        listen(FirebaseMessaging.getInstance().subscribeToTopic(topic));
    }
}

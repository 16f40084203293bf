/*
 * Logging handler for a completed subscription, naming the topic in its message.
 */
package messaging;

public final class TopicSubscriptionSuccess extends MessagingLog {
    public TopicSubscriptionSuccess(String topic) {
        super("Subscribed to " + topic);
    }
}

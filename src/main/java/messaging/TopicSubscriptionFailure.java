/*
 * Logging handler for a failed subscription, naming the topic in its message.
 */
package messaging;

public final class TopicSubscriptionFailure extends MessagingLog {
    public TopicSubscriptionFailure(String topic) {
        super("Could not subscribe to " + topic);
    }
}

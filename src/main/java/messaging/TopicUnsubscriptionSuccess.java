/*
 * Logging handler for a completed unsubscription, naming the topic in its message.
 */
package messaging;

public final class TopicUnsubscriptionSuccess extends MessagingLog {
    public TopicUnsubscriptionSuccess(String topic) {
        super("Unsubscribed from " + topic);
    }
}

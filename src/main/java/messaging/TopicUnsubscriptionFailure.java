/*
 * Logging handler for a failed unsubscription, naming the topic in its message.
 */
package messaging;

public final class TopicUnsubscriptionFailure extends MessagingLog {
    public TopicUnsubscriptionFailure(String topic) {
        super("Could not unsubscribe from " + topic);
    }
}

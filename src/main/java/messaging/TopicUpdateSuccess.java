package messaging;

public final class TopicUpdateSuccess extends MessagingLog {
    public TopicUpdateSuccess(String topic) {
        super("Unsubscribed from " + topic);
    }
}

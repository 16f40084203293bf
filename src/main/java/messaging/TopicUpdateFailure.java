package messaging;

public final class TopicUpdateFailure extends MessagingLog {
    public TopicUpdateFailure(String topic) {
        super("Could not unsubscribe from " + topic);
    }
}

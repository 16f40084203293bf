package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import java.io.IOException;

/** Stands in for Firebase Messaging: token and topic requests answered by StandInBackend. */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = StandInBackend.requestToken();
        // Completes at once here; the real task waits on the network.
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        if (StandInBackend.requestToken() == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        StandInBackend.setToken(null);
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Names go unchecked; the real call throws on invalid topic names.
        return updateTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return updateTopic(topic, false);
    }

    private static Task<Void> updateTopic(String topic, boolean subscribe) {
        return StandInBackend.updateTopic(topic, subscribe) ? Tasks.forResult(null) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}

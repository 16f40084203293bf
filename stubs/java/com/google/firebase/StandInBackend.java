package com.google.firebase;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the Firebase servers behind the Firebase stand-ins (no network). A run or a test
 * sets what they answer and reads what they were sent:
 * - Remote Config: a fetch returns the values set with setRemoteValue; at class load and on
 *   reset() every system property "firebase.remote.KEY" sets the remote value of KEY, e.g.
 *   -Dfirebase.remote.BASE_URL=http://127.0.0.1:8080
 * - Messaging: getToken() hands out the token set with setToken, or a new random one if none is set
 *   (deleteToken clears it); setTokenFails(true) makes token requests and topic changes fail;
 *   getTopics() is the set of subscribed topics.
 * - Analytics and Crashlytics record here: getEvents(), getUserProperties(), getCustomKeys(),
 *   getLogs(), getRecordedExceptions().
 */
public final class StandInBackend {
    /** One analytics event as FirebaseAnalytics.logEvent sent it. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final Map<String, String> remoteValues = new HashMap<>();
    private static final Set<String> topics = new LinkedHashSet<>();
    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, String> userProperties = new HashMap<>();
    private static final Map<String, String> customKeys = new HashMap<>();
    private static final List<String> logs = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();
    private static String token;
    private static boolean tokenFails;

    static {
        reset();
    }

    private StandInBackend() {
    }

    /** Clears everything and reads the "firebase.remote.*" system properties again. */
    public static synchronized void reset() {
        remoteValues.clear();
        topics.clear();
        events.clear();
        userProperties.clear();
        customKeys.clear();
        logs.clear();
        exceptions.clear();
        token = null;
        tokenFails = false;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("firebase.remote.")) {
                String key = name.substring("firebase.remote.".length());
                remoteValues.put(key, System.getProperty(name));
            }
        }
    }

    /** Sets the value a Remote Config fetch returns for key; null removes it. */
    public static synchronized void setRemoteValue(String key, String value) {
        if (value == null) {
            remoteValues.remove(key);
        } else {
            remoteValues.put(key, value);
        }
    }

    public static synchronized Map<String, String> getRemoteValues() {
        return new HashMap<>(remoteValues);
    }

    /** Sets the token messaging hands out; null makes the next request create a new one. */
    public static synchronized void setToken(String newToken) {
        token = newToken;
    }

    /** The current token, made on first request; null while none is held or requests fail. */
    public static synchronized String requestToken() {
        if (tokenFails) {
            return null;
        }
        if (token == null) {
            // A random UUID here, not in the form of a real FCM registration token.
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized void setTokenFails(boolean fails) {
        tokenFails = fails;
    }

    public static synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }

    /** Adds or removes a topic; false (nothing changed) when requests fail. */
    public static synchronized boolean updateTopic(String topic, boolean subscribe) {
        if (requestToken() == null) {
            return false;
        }
        if (subscribe) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        return true;
    }

    public static synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized void setUserProperty(String key, String value) {
        // A null value is stored as a null entry; in Firebase Analytics a null value removes the
        // property.
        userProperties.put(key, value);
    }

    public static synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    public static synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public static synchronized Map<String, String> getCustomKeys() {
        return new HashMap<>(customKeys);
    }

    public static synchronized void log(String message) {
        logs.add(message);
    }

    public static synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public static synchronized void recordException(Throwable t) {
        exceptions.add(t);
    }

    public static synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }
}

package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.StandInBackend;

/** Stands in for Firebase Analytics: events and user properties go to StandInBackend. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Any name is recorded; real Analytics drops events whose names are invalid or reserved.
        StandInBackend.logEvent(name, params);
    }

    public void setUserProperty(String name, String value) {
        StandInBackend.setUserProperty(name, value);
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }
}

package com.google.firebase.crashlytics;

import com.google.firebase.StandInBackend;

/** Stands in for Firebase Crashlytics: keys, logs and exceptions go to StandInBackend. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        StandInBackend.setCustomKey(key, value);
    }

    public void log(String message) {
        StandInBackend.log(message);
    }

    public void recordException(Throwable throwable) {
        // A null is recorded here; real Crashlytics ignores a null throwable.
        StandInBackend.recordException(throwable);
    }
}

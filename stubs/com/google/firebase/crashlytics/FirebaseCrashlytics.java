// Stand-in for Firebase Crashlytics (not served): keeps the logged messages in memory; nothing leaves the
// machine. A test reads them with getLoggedMessages().
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> messages = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        messages.add(message);
    }

    /** Test hook: the messages logged so far, oldest first. */
    public synchronized List<String> getLoggedMessages() {
        return new ArrayList<>(messages);
    }
}

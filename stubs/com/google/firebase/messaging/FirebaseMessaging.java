// Stand-in for Firebase Cloud Messaging, which is not served here: registers for and receives
// nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Ignores the flag, which Firebase stores to decide whether a token is generated.
     */
    public void setAutoInitEnabled(boolean enable) {
    }
}

// Replacement for the Firebase Realtime Database client, which is not served here: the database
// is a JSON tree in a local file, named by the system property "firebase.database.file"
// (stubs/database.json when unset).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Accepts any path, while Firebase throws for paths with characters such as '.', '#' or '$'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

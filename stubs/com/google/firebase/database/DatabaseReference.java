// Replacement for the Firebase Realtime Database's DatabaseReference: reads the node at its path
// from the JSON file that FirebaseDatabase names, and calls back later on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reads the whole JSON file again on every request instead of a server or local
                // cache, so each call sees the file as it is then.
                File file = new File(System.getProperty("firebase.database.file", "stubs/database.json"));
                DataSnapshot snapshot;
                try {
                    snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e));
                    return;
                }
                for (String part : path.split("/")) {
                    if (!part.isEmpty()) {
                        snapshot = snapshot.child(part);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}

// Stands in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
package com.google.firebase.database;

import java.security.SecureRandom;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    // Keys sort by creation time, like the server's push ids: 8 characters of milliseconds, then
    // a counter and random characters.
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int counter;
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            counter = pushCounter;
        }
        StringBuilder id = new StringBuilder();
        for (int i = 7; i >= 0; i--) id.append(PUSH_CHARS.charAt((int) ((now >> (6 * i)) & 63)));
        for (int i = 3; i >= 0; i--) id.append(PUSH_CHARS.charAt((counter >> (6 * i)) & 63));
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 8; i++) id.append(PUSH_CHARS.charAt(random.nextInt(64)));
        return child(id.toString());
    }

    public String getKey() {
        return key();
    }

    public void setValue(Object value) {
        setValue(value, null, null);
    }

    // Priorities are not kept; the listener hears of the write once it is in the tree.
    public void setValue(Object value, Object priority, CompletionListener listener) {
        database.write(path, value);
        if (listener != null) database.main.post(() -> listener.onComplete(null, this));
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}

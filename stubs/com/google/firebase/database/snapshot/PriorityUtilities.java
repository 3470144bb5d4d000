// Stands in for Firebase Realtime Database's PriorityUtilities; the in-memory tree keeps no
// priorities.
package com.google.firebase.database.snapshot;

public class PriorityUtilities {
    public static Node parsePriority(String path, Object priority) {
        return new Node(priority);
    }
}

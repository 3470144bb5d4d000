// Stands in for Firebase Realtime Database's Utilities: its internal consistency check.
package com.google.firebase.database.core.utilities;

public class Utilities {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}

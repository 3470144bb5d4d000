// Stands in for Firebase Auth's FirebaseAuth: the auth entry point of one app (a).
package com.google.firebase.auth;

import firebasecore.FirebaseApp;

public final class FirebaseAuth {
    public final FirebaseApp a;

    private FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth(app);
    }
}

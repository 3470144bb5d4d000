// Stands in for Firebase Auth's FirebaseUser: K0 is the user id.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String K0();
}

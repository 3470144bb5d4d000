// Stands in for Firebase Auth's base of the auth API options: a whether they are for the local API.
package com.google.firebase.auth.api.internal;

public abstract class zzao implements Cloneable {
    public boolean a;
}

// Stands in for Firebase Auth's provider entry of an account: a the user id at that provider.
package com.google.android.gms.internal.firebase_auth;

public final class zzfj {
    public String a;
}

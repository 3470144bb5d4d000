// Stands in for Firebase Auth's token pair: a the refresh token, b the access token.
package com.google.android.gms.internal.firebase_auth;

public final class zzff {
    public String a;
    public String b;
}

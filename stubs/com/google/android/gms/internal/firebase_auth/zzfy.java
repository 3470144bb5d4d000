// Stands in for Firebase Auth's request that signs in with an identity provider's credential: y a
// flag that reauthentication turns off.
package com.google.android.gms.internal.firebase_auth;

public final class zzfy {
    public boolean y;
}

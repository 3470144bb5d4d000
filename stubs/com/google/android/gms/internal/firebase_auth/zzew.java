// Stands in for Firebase Auth's account record as the auth service returns it: a the user id, f the
// provider entries, x and y the creation and last sign-in times, z whether the user is anonymous,
// A the credential that came with it, B the second factors enrolled.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.zzy;

import java.util.List;

import authmodel.PendingCredential;

public final class zzew {
    public String a;
    public zzfh f;
    public long x;
    public long y;
    public boolean z;
    public PendingCredential A;
    public List<zzy> B;
}

// Stands in for Firebase Auth's list of an account's provider entries (a).
package com.google.android.gms.internal.firebase_auth;

import java.util.List;

public final class zzfh {
    public List<zzfj> a;
}

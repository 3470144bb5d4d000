// Stands in for Firebase Auth's base of the client that picks the local or the remote auth API: c
// gives the future of their loading.
package com.google.firebase.auth.api.internal;

import java.util.concurrent.Future;

import auth.api.internal.CacheStrategy;

public abstract class zzam<T> {
    public abstract Future<CacheStrategy<T>> c();
}

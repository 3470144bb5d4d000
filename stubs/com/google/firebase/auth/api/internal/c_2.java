// Stands in for Firebase Auth's remote call (c_2) that hands an operation to the auth service. No
// client runs it here, so it keeps neither the operation nor its kind.
package com.google.firebase.auth.api.internal;

import auth.api.internal.FeedDetailBindingBase;

public final class c_2 {
    public c_2(FeedDetailBindingBase<?, ?> operation, int kind) {
    }
}

// Stands in for Firebase Auth's second factor of a user (MultiFactorInfo).
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class zzy extends AbstractSafeParcelable {
}

// Stands in for Google Play services' Credential: the account the credential picker returns.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Credential extends AbstractSafeParcelable {
    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    private String id;

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}

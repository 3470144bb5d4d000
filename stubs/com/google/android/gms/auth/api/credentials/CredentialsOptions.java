// Stands in for Google Play services' CredentialsOptions.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.auth.api.Auth;

public final class CredentialsOptions extends Auth.AuthCredentialsOptions {
    public CredentialsOptions(Builder builder) {
        super(null);
    }

    public static final class Builder {
        // Whether the password-save prompt is forced on.
        public Boolean a = Boolean.FALSE;
    }
}

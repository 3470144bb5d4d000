// Stands in for Google Play services' Auth: the options of the credentials API.
package com.google.android.gms.auth.api;

public final class Auth {
    public static class AuthCredentialsOptions {
        // The log session id of the client; null lets the caller make one.
        public final String b;

        public AuthCredentialsOptions(String b) {
            this.b = b;
        }
    }
}

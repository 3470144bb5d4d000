// Stands in for Firebase Auth's definition of the auth API.
package auth.api.internal;

import com.google.android.gms.common.api.Api;

public final class AuthApiDefinition {
    public static final Api<ClientSettings> api = new Api<>();
}

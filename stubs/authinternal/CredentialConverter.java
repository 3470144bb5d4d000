// Stands in for Firebase Auth's conversion of a credential into the auth service's sign-in request
// (nothing here reads the request's contents).
package authinternal;

import com.google.android.gms.internal.firebase_auth.zzfy;

import authmodel.AuthCredentialBase;

public final class CredentialConverter {
    public static zzfy toRequest(AuthCredentialBase credential, String tenantId) {
        return new zzfy();
    }
}

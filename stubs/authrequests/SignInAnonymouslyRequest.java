// Stands in for Firebase Auth's request of the auth service that signs in with a converted
// credential (nothing here reads it back).
package authrequests;

import com.google.android.gms.internal.firebase_auth.zzfy;

public final class SignInAnonymouslyRequest {
    public SignInAnonymouslyRequest(zzfy request) {
    }
}

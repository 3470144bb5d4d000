// Stands in for Firebase Auth's request of the auth service that signs in with a phone credential
// (nothing here reads it back).
package authrequests;

import authmodel.PhoneAuthCredential;

public final class UpdateEmailRequest {
    public UpdateEmailRequest(PhoneAuthCredential credential, String accessToken) {
    }
}

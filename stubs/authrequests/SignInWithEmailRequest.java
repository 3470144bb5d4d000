// Stands in for Firebase Auth's request of the auth service that signs in with email and password
// (nothing here reads it back).
package authrequests;

public final class SignInWithEmailRequest {
    public SignInWithEmailRequest(String email, String password, String tenantId) {
    }
}

// Stands in for Firebase Auth's request of the auth service that trades a refresh token.
package authrequests;

public final class SignInWithIdpRequest {
    public final String refreshToken;

    public SignInWithIdpRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}

// Stands in for Firebase Auth's GetTokenResult (nothing here reads its token back).
package authmodel;

public final class GetTokenResponse {
    public GetTokenResponse(String token) {
    }
}

// Stands in for Firebase Auth's AuthResult of a sign-in (nothing here reads its user back).
package authinternal;

public final class UserResponse {
    public UserResponse(FirebaseUserImpl user) {
    }
}

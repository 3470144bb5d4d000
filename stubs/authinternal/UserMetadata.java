// Stands in for Firebase Auth's user metadata, the last sign-in and creation times (nothing here
// reads them back).
package authinternal;

public final class UserMetadata {
    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
    }
}

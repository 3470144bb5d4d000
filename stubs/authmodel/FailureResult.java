// Stands in for Firebase Auth's FirebaseAuthUserCollisionException: an account with that
// credential exists already.
package authmodel;

import firebasecore.StatusError;

public final class FailureResult extends StatusError {
    public FailureResult(String errorCode, String message) {
        super(message);
    }
}

// Stands in for Firebase Auth's FirebaseAuthMultiFactorException: a second factor is needed to
// finish signing in.
package authmodel;

import authinternal.ReauthResolver;
import firebasecore.StatusError;

public final class ReauthRequiredException extends StatusError {
    public ReauthRequiredException(String errorCode, String message, ReauthResolver resolver) {
        super(message);
    }
}

// Stands in for Firebase Auth's callback that stores a user and its tokens after an operation.
package authinternal;

import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.FirebaseUser;

public interface AuthError {
    void update(zzff tokens, FirebaseUser user);
}

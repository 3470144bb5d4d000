/*
 * Operation that signs in with an email, a password and an optional tenant id, after checking that
 * the email and password are non-empty. execute rebuilds the user from the response and applies
 * the payload through userUpdater. It then completes with a UserResponse, taking
 * AuthResultCompleter's success path.
 */
package auth.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authrequests.AuthFeatures;
import authrequests.SignInWithEmailRequest;
import gmscommon.Preconditions;
import gmsfeatures.Feature;

public final class SignInWithEmailAndPasswordRequest extends AuthOperation<Object, AuthError> {

    @NonNull
    public final SignInWithEmailRequest emailPasswordRequest;

    public SignInWithEmailAndPasswordRequest(@NonNull String email, @NonNull @Size(min = 1) String password, @Nullable @Size(min = 1) String tenantId) {
        super(2);

        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        // tenantId may be null and is passed on without a check.
        emailPasswordRequest = new SignInWithEmailRequest(email, password, tenantId);
    }

    @NonNull
    @Override
    public final TaskApiCall<AuthClient, Object> createApiCall() {
        TaskApiCall.a_2 builder = new TaskApiCall.a_2();
        builder.b = false;
        // Either featuresOptional or featuresDisabled leaves the feature list null; otherwise only
        // AuthFeatures.requiredFeature is required.
        builder.c = featuresOptional || featuresDisabled ? null : new Feature[]{AuthFeatures.requiredFeature};
        builder.a = new com.google.firebase.auth.api.internal.a_2(this, 1);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final void execute() {
        FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
        userUpdater.update(payload, firebaseUser);
        UserResponse userResponse = new UserResponse(firebaseUser);
        // finished is set before the task is completed.
        finished = true;
        completer.complete(userResponse, null);
    }
}

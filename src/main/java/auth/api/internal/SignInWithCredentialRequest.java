/*
 * Operation that signs in with a credential. The constructor rejects a null credential, converts
 * it with the optional clientId through CredentialConverter and wraps the result in a
 * SignInAnonymouslyRequest. Unlike the reauthenticate-with-credential request, it leaves the
 * converted request's y flag as the converter set it. execute turns the response into a user,
 * applies the payload, and completes with a UserResponse.
 */
package auth.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzfy;

import authinternal.AuthError;
import authinternal.CredentialConverter;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.AuthCredentialBase;
import authrequests.AuthFeatures;
import authrequests.SignInAnonymouslyRequest;
import callgroups.SharedRemoteCall;
import gmscommon.Preconditions;
import gmsfeatures.Feature;

public final class SignInWithCredentialRequest extends AuthOperation<Object, AuthError> {
    public final SignInAnonymouslyRequest signInRequest;

    public SignInWithCredentialRequest(@NonNull AuthCredentialBase authCredential, @Nullable @Size(min = 1) String clientId) {
        super(2);
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        // clientId may be null; it is passed to the converter as the second argument.
        zzfy request = CredentialConverter.toRequest(authCredential, clientId);

        signInRequest = new SignInAnonymouslyRequest(request);
    }

    @Override
    public final TaskApiCall<AuthClient, Object> createApiCall() {
        TaskApiCall.a_2 builder = new TaskApiCall.a_2();
        builder.b = false;
        builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
        builder.a = new SharedRemoteCall(this, 6);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }

@Override
public final void execute() {
    // Whatever user the response describes is accepted; no uid check is made.
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    userUpdater.update(payload, firebaseUser);
    UserResponse userResponse = new UserResponse(firebaseUser);
    finished = true;
    completer.complete(userResponse, null);
}
}

/*
 * Operation named sendSignInLinkToEmail that wraps a non-null EmailAuthCredential in a
 * SendLinkRequest. Despite the name, execute follows the same path as the sign-in requests. It
 * rebuilds a user from the response, applies the payload through userUpdater, and completes with a
 * UserResponse and no status.
 */
package auth.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.EmailAuthCredential;
import authrequests.AuthFeatures;
import authrequests.SendLinkRequest;
import callgroups.SharedRemoteCall;
import gmscommon.Preconditions;
import gmsfeatures.Feature;

public final class SendSignInLinkToEmailRequest extends AuthOperation<Object, AuthError> {

    public final SendLinkRequest sendLinkRequest;

    public SendSignInLinkToEmailRequest(@NonNull EmailAuthCredential authCredential) {
        super(2);

        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        sendLinkRequest = new SendLinkRequest(authCredential);
    }

    @Override
    public final TaskApiCall<AuthClient, Object> createApiCall() {
        TaskApiCall.a_2 builder = new TaskApiCall.a_2();
        builder.b = false;
        builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[]{AuthFeatures.requiredFeature};
        // SharedRemoteCall with the argument 6 is also what SignInWithCredentialRequest builds.
        builder.a = new SharedRemoteCall(this, 6);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }

@Override
public final void execute() {
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    // No user comparison is made here, unlike in the reauthenticate requests.
    userUpdater.update(payload, firebaseUser);
    
    UserResponse userResponse = new UserResponse(firebaseUser);
    finished = true;
    completer.complete(userResponse, null);
}
}

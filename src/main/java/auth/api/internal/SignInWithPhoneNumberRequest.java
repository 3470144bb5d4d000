/*
 * Operation that signs in with a phone credential and an access token, wrapped together in an
 * UpdateEmailRequest and sent with SharedRemoteCall argument 3. execute builds the user from the
 * response, applies the payload through userUpdater and completes with a UserResponse and no
 * status.
 */
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.PhoneAuthCredential;
import authrequests.AuthFeatures;
import authrequests.UpdateEmailRequest;
import gmsfeatures.Feature;
import callgroups.SharedRemoteCall;

import java.util.Objects;

public final class SignInWithPhoneNumberRequest extends AuthOperation<Object, AuthError> {
    public final UpdateEmailRequest phoneNumberRequest;

    public SignInWithPhoneNumberRequest(PhoneAuthCredential phoneCredential, String accessToken) {
        super(2);
        // Only the credential is checked for null; accessToken is passed on as given.
        Objects.requireNonNull(phoneCredential, "null reference");
        // Unlike in the phone reauthenticate request, the credential's e flag is not cleared here.
        phoneNumberRequest = new UpdateEmailRequest(phoneCredential, accessToken);
    }

    @Override
    public final TaskApiCall<AuthClient, Object> createApiCall() {
        TaskApiCall.a_2 builder = new TaskApiCall.a_2();
        builder.b = false;
        builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
        builder.a = new SharedRemoteCall(this, 3);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }

    @Override
    public final void execute() {
        FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
        userUpdater.update(payload, firebaseUser);
        UserResponse userResponse = new UserResponse(firebaseUser);
        finished = true;
        completer.complete(userResponse, null);
    }
}

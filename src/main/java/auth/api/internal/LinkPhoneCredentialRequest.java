/*
 * Operation that links a PhoneAuthCredential to a user; the credential is stored without checks.
 * execute rebuilds the user from the response, applies the payload through userUpdater, wraps the
 * user in a UserResponse and completes successfully.
 */
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.PhoneAuthCredential;
import authrequests.AuthFeatures;
import gmsfeatures.Feature;
import callgroups.SharedRemoteCall;

public final class LinkPhoneCredentialRequest extends AuthOperation<Object, AuthError> {
  public final PhoneAuthCredential phoneCredential;

  public LinkPhoneCredentialRequest(PhoneAuthCredential phoneCredential) {
    super(2);
    this.phoneCredential = phoneCredential;
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    // Builds SharedRemoteCall with the argument 3, the same call that SignInWithPhoneNumberRequest
    // builds.
    builder.a = new SharedRemoteCall(this, 3);
    return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "linkPhoneAuthCredential";
  }

@Override
public final void execute() {
    // No user comparison is made here, unlike in the reauthenticate requests.
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    userUpdater.update(payload, firebaseUser);
    UserResponse userResponse = new UserResponse(firebaseUser);
    finished = true;
    completer.complete(userResponse, null);
}
}

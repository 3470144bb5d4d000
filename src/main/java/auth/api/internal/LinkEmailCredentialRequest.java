/*
 * Operation that links an EmailAuthCredential to a user through an EmailRemoteCall; the credential
 * is stored without checks. execute rebuilds the user from the response, applies the payload
 * through userUpdater, and completes with a UserResponse and no status.
 */
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.EmailAuthCredential;
import authrequests.AuthFeatures;
import emailcalls.EmailRemoteCall;
import gmsfeatures.Feature;

public final class LinkEmailCredentialRequest extends AuthOperation<Object, AuthError> {

  public final EmailAuthCredential emailCredential;

  public LinkEmailCredentialRequest(EmailAuthCredential emailCredential) {
    super(2);
    this.emailCredential = emailCredential;
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new EmailRemoteCall(this);
    return builder.a();
  }

  @Override
  public final String getOperationName() {
    // Returns the same name as LinkEmailAuthCredentialRequest.
    return "linkEmailAuthCredential";
  }

@Override
public final void execute() {
    // The user passed to userUpdater is the one rebuilt from this call's response.
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    userUpdater.update(payload, firebaseUser);
    UserResponse userResponse = new UserResponse(firebaseUser);
    finished = true;
    completer.complete(userResponse, null);
}
}

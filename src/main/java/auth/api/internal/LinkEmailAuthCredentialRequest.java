/*
 * Operation that links an email and password credential to a user; both credential fields are
 * checked as non-empty at construction. execute rebuilds the user from the response with
 * AuthHelper.createFirebaseUser and applies the payload to it through userUpdater. It then
 * completes with a UserResponse and no status, which takes the success path of
 * AuthResultCompleter.
 */
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.EmailAuthCredential;
import authrequests.AuthFeatures;
import gmscommon.Preconditions;
import gmsfeatures.Feature;
import callgroups.SharedRemoteCall;

public final class LinkEmailAuthCredentialRequest extends AuthOperation<Object, AuthError> {
  public final EmailAuthCredential linkCredential;

  public LinkEmailAuthCredentialRequest(EmailAuthCredential linkCrendential) {
    super(2);
    Preconditions.checkNotEmpty(linkCrendential.a, "email cannot be null");
    Preconditions.checkNotEmpty(linkCrendential.b, "password cannot be null");

    linkCredential = linkCrendential;

  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    // The required-feature list is left null when either featuresOptional or featuresDisabled is
    // set; otherwise it holds only AuthFeatures.requiredFeature.
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new SharedRemoteCall(this, 2);
    return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "linkEmailAuthCredential";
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

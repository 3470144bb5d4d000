/*
 * Operation that reauthenticates the signed-in user from an email-link credential, which must be
 * non-null and is wrapped in a SendLinkRequest. execute rebuilds the user from the response and
 * compares the operation's user K0() with the new user's primaryInfo.uid, ignoring case. A match
 * updates the user from the payload and completes with a UserResponse; a mismatch completes with
 * status 17024 and skips the update.
 */
package auth.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.EmailAuthCredential;
import authrequests.AuthFeatures;
import authrequests.SendLinkRequest;
import emaillinkcalls.EmailLinkRemoteCall;
import gmscommon.Preconditions;
import gmsfeatures.Feature;

public final class ReauthenticateWithEmailLinkWithDataRequest
    extends AuthOperation<Object, AuthError> {
  
  public final SendLinkRequest reauthEmailLinkRequest;

  public ReauthenticateWithEmailLinkWithDataRequest(@NonNull EmailAuthCredential emailAuthCredential) {
    super(2);

    Preconditions.checkNotNull(emailAuthCredential, "credential cannot be null or empty");
    reauthEmailLinkRequest = new SendLinkRequest(emailAuthCredential);
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new EmailLinkRemoteCall(this);
        return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailLinkWithData";
  }

@Override
public final void execute() {
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    // AuthResultCompleter attaches a user to a resolver only for two
    // reauthenticate-with-credential names; this operation's name is not one of them, so a reauth
    // failure here gets a null user.
    if (user.K0().equalsIgnoreCase(firebaseUser.primaryInfo.uid)) {
      userUpdater.update(payload, firebaseUser);
      
      UserResponse userResponse = new UserResponse(firebaseUser);
      finished = true;
      completer.complete(userResponse, null);
  } else {
      Status status = new Status(17024, null);
      finished = true;
      completer.complete(null, status);
  }
}
}

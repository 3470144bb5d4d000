/*
 * Operation that reauthenticates the signed-in user with a phone credential and an optional access
 * token, wrapped together in an UpdateEmailRequest. execute compares the operation's user with the
 * uid of the user rebuilt from the response, ignoring case. A match applies the payload and
 * completes with a UserResponse; a mismatch fails with status 17024.
 */
package auth.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authinternal.AuthError;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.PhoneAuthCredential;
import authrequests.AuthFeatures;
import authrequests.UpdateEmailRequest;
import gmscommon.Preconditions;
import gmsfeatures.Feature;
import callgroups.SharedRemoteCall;

public final class ReauthenticateWithPhoneCredentialWithDataRequest
    extends AuthOperation<Object, AuthError> {
  
  public final UpdateEmailRequest reauthPhoneRequest;

  public ReauthenticateWithPhoneCredentialWithDataRequest(
      @NonNull PhoneAuthCredential phoneAuthCredential, @Nullable @Size(min = 1L) String accessToken) {
    super(2);

    Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
    // Clears the e flag on the caller's credential object itself before wrapping it, so the change
    // is visible to anyone else holding that credential.
    phoneAuthCredential.e = false;
    reauthPhoneRequest = new UpdateEmailRequest(phoneAuthCredential, accessToken);
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new SharedRemoteCall(this, 4);
        return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithPhoneCredentialWithData";
  }

@Override
public final void execute() {
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    if (user.K0().equalsIgnoreCase(firebaseUser.primaryInfo.uid)) {
      // Reached only on a match; on a mismatch userUpdater is never called.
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

/*
 * Operation that reauthenticates the signed-in user with a credential. The constructor rejects a
 * null credential, converts it with the given providerId and clears the request's y flag before
 * wrapping it. execute rebuilds the user from the response. It completes successfully only when
 * that user matches the operation's user; otherwise it fails with status 17024 without calling
 * userUpdater.
 */
package auth.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzfy;

import authinternal.AuthError;
import authinternal.CredentialConverter;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.AuthCredentialBase;
import authrequests.AuthFeatures;
import authrequests.SignInAnonymouslyRequest;
import gmscommon.Preconditions;
import gmsfeatures.Feature;
import reauthcalls.ReauthRemoteCall;

public final class ReauthenticateWithCredentialWithDataRequest
    extends AuthOperation<Object, AuthError> {
  
  public final SignInAnonymouslyRequest reauthRequest;

  public ReauthenticateWithCredentialWithDataRequest(
      @NonNull AuthCredentialBase credential, @Nullable @Size(min = 1L) String providerId) {
    super(2);

    Preconditions.checkNotNull(credential, "credential cannot be null");

    zzfy request = CredentialConverter.toRequest(credential, providerId);

    request.y = false;
    reauthRequest = new SignInAnonymouslyRequest(request);
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new ReauthRemoteCall(this);
        return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithCredentialWithData";
  }

@Override
public final void execute() {
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    // Only the user that is already signed in may be reauthenticated.
    if (user.K0().equalsIgnoreCase(firebaseUser.primaryInfo.uid)) {
      // Example: a K0() value of "AbC1" and a uid of "abc1" match, since case is ignored, and
      // reach this update.
      userUpdater.update(payload, firebaseUser);
      
      UserResponse userResponse = new UserResponse(firebaseUser);
      finished = true;
      completer.complete(userResponse, null);
  } else {
      // The status goes through AuthResultCompleter's failure path, so if reauthData is set on the
      // request, the failure becomes a ReauthRequiredException instead.
      Status status = new Status(17024, null);
      finished = true;
      completer.complete(null, status);
  }
}
}

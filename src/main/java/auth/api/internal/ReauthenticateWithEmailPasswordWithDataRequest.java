/*
 * Operation that reauthenticates the signed-in user with an email and a password, both required to
 * be non-empty, plus an optional tenant id. All three are wrapped in a SignInWithEmailRequest that
 * a PasswordRemoteCall sends. execute rebuilds the user from the response. If the operation's user
 * matches its uid, ignoring case, the payload is applied and a UserResponse is returned; otherwise
 * the task fails with status 17024.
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
import authrequests.AuthFeatures;
import authrequests.SignInWithEmailRequest;
import gmscommon.Preconditions;
import gmsfeatures.Feature;
import passwordcalls.PasswordRemoteCall;

public final class ReauthenticateWithEmailPasswordWithDataRequest
    extends AuthOperation<Object, AuthError> {
  
  /**
   * Built from the same three values that SignInWithEmailAndPasswordRequest uses for its request.
   */
  @NonNull public final SignInWithEmailRequest reauthEmailRequest;

  public ReauthenticateWithEmailPasswordWithDataRequest(
      @NonNull String email,
      @NonNull @Size(min = 1L) String password,
      @Nullable @Size(min = 1L) String tenantId) {
    super(2);

    Preconditions.checkNotEmpty(email, "email cannot be null or empty");
    Preconditions.checkNotEmpty(password, "password cannot be null or empty");
    reauthEmailRequest = new SignInWithEmailRequest(email, password, tenantId);
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new PasswordRemoteCall(this);
        return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailPasswordWithData";
  }

@Override
public final void execute() {
    FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
    if (user.K0().equalsIgnoreCase(firebaseUser.primaryInfo.uid)) {
      userUpdater.update(payload, firebaseUser);
      
      UserResponse userResponse = new UserResponse(firebaseUser);
      finished = true;
      completer.complete(userResponse, null);
  } else {
      // A mismatch still sets finished, so the operation counts as done whichever way it
      // completes.
      Status status = new Status(17024, null);
      finished = true;
      completer.complete(null, status);
  }
}
}

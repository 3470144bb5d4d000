/*
 * Operation that turns a refresh token into a GetTokenResponse. The constructor checks the token
 * and wraps it. execute makes sure the payload carries that token, updates the user, then parses
 * payload.b into the result.
 */
package auth.api.internal;

import android.text.TextUtils;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzff;

import authinternal.AuthError;
import authinternal.TokenParser;
import authmodel.GetTokenResponse;
import authrequests.AuthFeatures;
import authrequests.SignInWithIdpRequest;
import callgroups.SharedRemoteCall;
import gmscommon.Preconditions;
import gmsfeatures.Feature;

public final class GetAccessTokenRequest extends AuthOperation<GetTokenResponse, AuthError> {
  public final SignInWithIdpRequest refreshTokenRequest;

  public GetAccessTokenRequest(String str) {
    super(1);
    Preconditions.checkNotEmpty(str, "refresh token cannot be null");
    this.refreshTokenRequest = new SignInWithIdpRequest(str);
    
  }

  @Override
  public final TaskApiCall<AuthClient, GetTokenResponse> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new SharedRemoteCall(this, 5);
    return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "getAccessToken";
  }

  @Override
  public final void execute() {
    // An empty payload.a is filled from the stored refresh token; a non-empty value is kept as it
    // is.
    if (TextUtils.isEmpty(payload.a)) {
      String str = this.refreshTokenRequest.refreshToken;
      zzff request = payload;
      Preconditions.checkNotEmpty(str);
      request.a = str;
    } 
    userUpdater.update(payload, user);
    GetTokenResponse tokenResponse = TokenParser.parse(payload.b);
    // finished is set before complete, so it is already true by the time the task settles.
    finished = true;
    completer.complete(tokenResponse, null);
  }
}

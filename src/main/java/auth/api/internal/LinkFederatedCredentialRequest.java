/*
 * Operation that links a federated credential to a user. The constructor converts the credential
 * into a zzfy request with CredentialConverter, passing no provider id. execute turns the response
 * into a user, applies the payload, and completes with a UserResponse.
 */
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzfy;

import authinternal.AuthError;
import authinternal.CredentialConverter;
import authinternal.FirebaseUserImpl;
import authinternal.UserResponse;
import authmodel.AuthCredentialBase;
import authrequests.AuthFeatures;
import gmsfeatures.Feature;

public final class LinkFederatedCredentialRequest extends AuthOperation<Object, AuthError> {
  public final zzfy federatedCredential;

  public LinkFederatedCredentialRequest(AuthCredentialBase credential) {
    super(2);
    // null is passed as the second argument, unlike SignInWithCredentialRequest, which passes its
    // clientId.
    federatedCredential = CredentialConverter.toRequest(credential, null);
  }

  @Override
  public final TaskApiCall<AuthClient, Object> createApiCall() {
    TaskApiCall.a_2 builder = new TaskApiCall.a_2();
    builder.b = false;
    builder.c = this.featuresOptional || this.featuresDisabled ? null : new Feature[] {AuthFeatures.requiredFeature};
    builder.a = new com.google.firebase.auth.api.internal.c_2(this, 1);
        return builder.a();
  }

  @Override
  public final String getOperationName() {
    return "linkFederatedCredential";
  }
  
  @Override
  public final void execute() {
      FirebaseUserImpl firebaseUser = AuthHelper.createFirebaseUser(app, response);
      userUpdater.update(payload, firebaseUser);
      UserResponse userResponse = new UserResponse(firebaseUser);
              // finished is set before completing, as in every other request here.
              finished = true;
              completer.complete(userResponse, null);
  }
}

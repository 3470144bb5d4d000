/*
 * Settles the task of an AuthOperation from either a result or a failure Status. A null status
 * completes the task with data. A non-null status fails it with one of three errors, chosen in
 * this order: a ReauthRequiredException when the request carries reauthData, a FailureResult when
 * it carries linkInfo, and otherwise a StatusError from AuthErrors. The request classes call
 * complete at the end of execute, once they have built their result or status.
 */
package auth.api.internal;

import android.os.Parcelable;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zzy;

import authinternal.FirebaseUserImpl;
import authinternal.ReauthResolver;
import authinternal.ReauthSession;
import authmodel.FailureResult;
import authmodel.PendingCredential;
import authmodel.ReauthFactor;
import authmodel.ReauthRequiredException;
import authrequests.ReauthData;
import collect.ListConverter;
import firebasecore.FirebaseApp;
import firebasecore.StatusError;
import gmscommon.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AuthResultCompleter<ResultT, CallbackT> {
  public final AuthOperation<ResultT, CallbackT> request;
  public final TaskCompletionSource<ResultT> completionSource;

  public AuthResultCompleter(
      AuthOperation<ResultT, CallbackT> request, TaskCompletionSource<ResultT> completionSource) {
    this.request = request;
    this.completionSource = completionSource;
  }

  /**
   * Example: complete(userResponse, null) succeeds with userResponse, while complete(null, new
   * Status(17024, null)) fails; data is ignored whenever status is non-null.
   */
  public final void complete(@Nullable ResultT data, @Nullable Status status) {
    Preconditions.checkNotNull(completionSource, "completion source cannot be null");
    if (status != null) {
      if (request.reauthData != null) {
        TaskCompletionSource<ResultT> taskCompletionSource = completionSource;
        FirebaseAuth auth = FirebaseAuth.getInstance(request.app);
        ReauthData reauthData = request.reauthData;

        // Only the two reauthenticate-with-credential operation names attach the request's user to
        // the resolver; for any other name, such as "signInWithCredential", the resolver gets
        // null.
        FirebaseUser reauthUser =
            "reauthenticateWithCredential".equals(request.getOperationName())
                    || "reauthenticateWithCredentialWithData".equals(request.getOperationName())
                ? request.user
                : null;
        SparseArray<Pair<String, String>> sparseArray = AuthErrors.messages;
        // The code and message come from the fixed entry 17078, not from the incoming status.
        Pair pair = AuthErrors.messages.get(17078);
        String errorCode = (String) pair.first;
        String errorMessage = (String) pair.second;
        Parcelable.Creator<ReauthResolver> resolverCreator = ReauthResolver.CREATOR;
        List factors = ListConverter.copyOf(reauthData.factors);
        ArrayList<ReauthFactor> resolverFactors = new ArrayList<>();
        // Keeps only factors that are ReauthFactor instances; other zzy entries are dropped.
        for (zzy factor : (List<zzy>) factors) {
          if (factor instanceof ReauthFactor) {
            resolverFactors.add((ReauthFactor) factor);
          }
        }
        // A second copy of the same factors, filtered the same way, goes into the session, so the
        // resolver and the session each get their own list.
        List sessionFactors = ListConverter.copyOf(reauthData.factors);
        String sessionToken = reauthData.sessionToken;
        Parcelable.Creator<ReauthSession> sessionCreator = ReauthSession.CREATOR;
        Objects.requireNonNull(sessionFactors, "null reference");
        Preconditions.checkNotEmpty(sessionToken);
        ReauthSession session = new ReauthSession();
        session.factors = new ArrayList<>();
        for (zzy factor : (List<zzy>) sessionFactors) {
          if (factor instanceof ReauthFactor) {
            session.factors.add((ReauthFactor) factor);
          }
        }
        session.sessionToken = sessionToken;
        FirebaseApp app = auth.a;
        app.a();
        String appName = app.b;
        PendingCredential pendingCredential = reauthData.pendingCredential;
        FirebaseUserImpl firebaseUser = (FirebaseUserImpl) reauthUser;
        ReauthResolver resolver =
            new ReauthResolver(resolverFactors, session, appName, pendingCredential, firebaseUser);
        ReauthRequiredException exception =
            new ReauthRequiredException(errorCode, errorMessage, resolver);
        // The task fails with the exception; returning here keeps the later branches from running.
        taskCompletionSource.a.u(exception);
        return;
      } 
      // Reached only when reauthData is null.
      if (request.linkInfo != null) {
        TaskCompletionSource<ResultT> taskCompletionSource = completionSource;
        String email = request.linkEmail;
        String providerId = request.linkProvider;
        SparseArray<Pair<String, String>> sparseArray = AuthErrors.messages;

        int numericCode = status.b;
        Pair pair = AuthErrors.messages.get(numericCode);
        // Example: a status code with no entry in AuthErrors.messages falls back to "An internal
        // error has occurred.", which is then passed with the status to AuthErrors.messageFor.
        String defaultMsg = pair != null
            ? (String) pair.second
            : "An internal error has occurred.";
        String message = AuthErrors.messageFor(defaultMsg, status);
        String className = AuthErrors.codeName(numericCode);
        
        taskCompletionSource.a.u(new FailureResult(className, message));
        return;
      }
      // Default failure path, used when neither reauthData nor linkInfo is set.
      TaskCompletionSource<ResultT> taskCompletionSource = completionSource;
      StatusError status_error = AuthErrors.toStatusError(status);
      taskCompletionSource.a.u(status_error);
      return;
    } 
    // Success path: the task completes with data, which may be null.
    completionSource.a.v(data);
  }
}

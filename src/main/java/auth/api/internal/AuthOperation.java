// Stands in for Firebase Auth's base of one auth operation: what it carries to the auth service and
// back (the app, the signed-in user, the token pair (payload) and account record (response) the
// service answered with, the callback that stores an updated user, the details of a failure) and
// the completer that settles the caller's task; execute runs once the service has answered.
package auth.api.internal;

import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.FirebaseUser;

import authinternal.AuthError;
import authmodel.PendingCredential;
import authrequests.ReauthData;
import firebasecore.FirebaseApp;

public abstract class AuthOperation<ResultT, CallbackT> implements FeedDetailBindingBase<AuthClient, ResultT> {
    public FirebaseApp app;
    public FirebaseUser user;
    public AuthError userUpdater;
    public zzff payload;
    public zzew response;
    public ReauthData reauthData;
    public PendingCredential linkInfo;
    public String linkEmail;
    public String linkProvider;
    public boolean featuresOptional;
    public boolean featuresDisabled;
    public boolean finished;
    public AuthResultCompleter<ResultT, CallbackT> completer;

    public AuthOperation(int kind) {
    }

    public abstract void execute();
}

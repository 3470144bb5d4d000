// Stands in for Firebase Auth's details of a sign-in that needs a second factor: the factors
// enrolled, the session token and the credential pending.
package authrequests;

import com.google.firebase.auth.zzy;

import java.util.List;

import authmodel.PendingCredential;

public final class ReauthData {
    public List<zzy> factors;
    public String sessionToken;
    public PendingCredential pendingCredential;
}

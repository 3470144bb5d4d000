// Stands in for Firebase Auth's signed-in user: primaryInfo its "firebase" entry (the first of the
// entries it is built from), metadata its sign-in and creation times, anonymous whether it is
// anonymous, tokenInfo the credential that came with it; Q0 sets its second factors.
package authinternal;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zzy;

import java.util.List;

import authmodel.PendingCredential;
import firebasecore.FirebaseApp;

public final class FirebaseUserImpl extends FirebaseUser {
    public final ProviderUserInfo primaryInfo;
    public UserMetadata metadata;
    public boolean anonymous;
    public PendingCredential tokenInfo;
    private List<zzy> factors;

    public FirebaseUserImpl(FirebaseApp app, List<ProviderUserInfo> userInfos) {
        this.primaryInfo = userInfos.get(0);
    }

    @Override
    public String K0() {
        return primaryInfo.uid;
    }

    public void Q0(List<zzy> factors) {
        this.factors = factors;
    }
}

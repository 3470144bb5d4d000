// Stands in for Firebase Auth's user info of one provider entry: uid the user id there.
package authinternal;

import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzfj;

public final class ProviderUserInfo {
    public final String uid;

    public ProviderUserInfo(zzew account, String providerId) {
        this.uid = account.a;
    }

    public ProviderUserInfo(zzfj entry) {
        this.uid = entry.a;
    }
}

// Stands in for Firebase Auth's multi-factor resolver. Nothing here reads back the factors, session,
// app name, pending credential or user it is built from, so it keeps none and parcels empty.
package authinternal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import authmodel.PendingCredential;
import authmodel.ReauthFactor;

public final class ReauthResolver implements Parcelable {
    public static final Creator<ReauthResolver> CREATOR = new Creator<ReauthResolver>() {
        @Override
        public ReauthResolver createFromParcel(Parcel parcel) {
            return new ReauthResolver(null, null, null, null, null);
        }

        @Override
        public ReauthResolver[] newArray(int size) {
            return new ReauthResolver[size];
        }
    };

    public ReauthResolver(List<ReauthFactor> factors, ReauthSession session, String appName,
            PendingCredential pendingCredential, FirebaseUserImpl user) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

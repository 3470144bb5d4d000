// Stands in for Firebase Auth's multi-factor session: the factors it was issued for and its token.
package authinternal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import authmodel.ReauthFactor;

/**
 * Parcels the factor list, then the session token; createFromParcel reads them back in that same
 * order.
 */
public final class ReauthSession implements Parcelable {
    public static final Creator<ReauthSession> CREATOR = new Creator<ReauthSession>() {
        @Override
        public ReauthSession createFromParcel(Parcel parcel) {
            ReauthSession session = new ReauthSession();
            session.factors = parcel.createTypedArrayList(ReauthFactor.CREATOR);
            session.sessionToken = parcel.readString();
            return session;
        }

        @Override
        public ReauthSession[] newArray(int size) {
            return new ReauthSession[size];
        }
    };

    public List<ReauthFactor> factors;
    public String sessionToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(factors);
        parcel.writeString(sessionToken);
    }
}

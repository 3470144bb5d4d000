// Stands in for Firebase Auth's PhoneMultiFactorInfo, a phone second factor (nothing here reads its
// contents, so it parcels empty).
package authmodel;

import android.os.Parcel;

import com.google.firebase.auth.zzy;

public final class ReauthFactor extends zzy {
    public static final Creator<ReauthFactor> CREATOR = new Creator<ReauthFactor>() {
        @Override
        public ReauthFactor createFromParcel(Parcel parcel) {
            return new ReauthFactor();
        }

        @Override
        public ReauthFactor[] newArray(int size) {
            return new ReauthFactor[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

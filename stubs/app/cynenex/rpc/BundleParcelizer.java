// Stands in for Play Core's parcel helper (renamed BundleParcelizer): a flag before each
// parcelable.
package app.cynenex.rpc;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelizer {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}

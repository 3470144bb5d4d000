// Stands in for Play Core's parcel helper (renamed BundleParcelizer): a flag before each
// parcelable, as the Maps SDK's parcel helper writes it.
package app.cynenex.rpc;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelizer {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        maps.core.ParcelUtils.writeParcelable(parcel, value);
    }
}

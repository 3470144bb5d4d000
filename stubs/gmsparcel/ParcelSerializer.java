// Stands in for Google Play services' SafeParcelableSerializer: a Parcelable as bytes in an extra.
package gmsparcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelSerializer {
    public static void serializeToIntentExtra(Parcelable parcelable, Intent intent, String name) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        intent.putExtra(name, bytes);
    }
}

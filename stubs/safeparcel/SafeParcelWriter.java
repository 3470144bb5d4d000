// Stands in for Google Play services' SafeParcelWriter: each field is a header (id, and size in
// the high half or in the next int) followed by its data.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    // Begins an object or a variable-size field: the size is filled in by s.
    public static int r(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void s(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void l(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) parcel.writeInt(id);
            return;
        }
        int start = r(parcel, id);
        value.writeToParcel(parcel, flags);
        s(parcel, start);
    }

    public static void m(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) parcel.writeInt(id);
            return;
        }
        int start = r(parcel, id);
        parcel.writeString(value);
        s(parcel, start);
    }
}

/*
 * Reads a ValueType back from a Parcel by passing one int to ValueType.fromValue, and creates
 * ValueType arrays of the requested size.
 */
package security.key;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return ValueType.fromValue(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ValueType[i];
    }
}

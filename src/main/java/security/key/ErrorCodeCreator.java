/*
 * Rebuilds an ErrorCode from a Parcel that holds a single int. A value that fromValue rejects
 * surfaces as an unchecked RuntimeException instead of a checked one.
 */
package security.key;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        try {
            return ErrorCode.fromValue(readInt);
        } catch (ErrorCode.ErrorCodeException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorCode.ErrorCodeItem[i];
    }
}

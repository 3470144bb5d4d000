// Stands in for Google Play services' creator of a FIDO U2F registered key (security.key
// RegisteredKey) from its safe parcel.
package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;
import security.key.RegisteredKey;

/**
 * Rebuilds a RegisteredKey from a safe-parcel buffer, and makes the typed arrays that the
 * Parcelable framework asks for.
 */
public final class zzj implements Parcelable.Creator<RegisteredKey> {
    @Override
    public RegisteredKey createFromParcel(Parcel parcel) {
        // The returned end marks where this object's fields stop, and the loop below reads headers
        // until the parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        KeyHandle keyHandle = null;
        String challenge = null;
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field. Id 2 fills the key handle, 3 the
            // challenge and 4 the app id. Any other id goes to skip, so a field absent from the
            // parcel stays null in the constructor call.
            switch (header & 0xFFFF) {
                case 2: keyHandle = SafeParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR); break;
                case 3: challenge = SafeParcelReader.createString(parcel, header); break;
                case 4: appId = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skip(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RegisteredKey(keyHandle, challenge, appId);
    }

    @Override
    public RegisteredKey[] newArray(int size) {
        return new RegisteredKey[size];
    }
}

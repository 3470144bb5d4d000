// Stands in for Google Play services' creator of the account-transfer state (account.transfer
// TransferState) from its safe parcel.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import account.transfer.TransferState;
import safeparcel.SafeParcelReader;

/**
 * Rebuilds a TransferState from a Parcel; any field missing from the parcel keeps the default set
 * below.
 */
public final class zzy implements Parcelable.Creator<TransferState> {
    @Override
    public TransferState createFromParcel(Parcel parcel) {
        // Gives the end offset of this object's data; the loop reads one field at a time up to
        // that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean active = false;
        long timestamp = 0;
        boolean complete = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id. Unknown ids are skipped, so a
            // parcel carrying extra fields still reads.
            switch (header & 0xFFFF) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                // Booleans arrive as ints, and any non-zero value means true.
                case 2: active = SafeParcelReader.readInt(parcel, header) != 0; break;
                case 3: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 4: complete = SafeParcelReader.readInt(parcel, header) != 0; break;
                default: SafeParcelReader.skip(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TransferState(version, active, timestamp, complete);
    }

    @Override
    public TransferState[] newArray(int size) {
        return new TransferState[size];
    }
}

/*
 * Holds a transfer record made of a version, an active flag, a timestamp and a completion flag.
 * writeToParcel writes them to a Parcel as four tagged fields, numbered 1 to 4 in that order, and
 * CREATOR supplies the reading side.
 */
package account.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.accounttransfer.zzy;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.SafeParcelWriter;

public class TransferState extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<TransferState> CREATOR = new zzy();
    public boolean active;
    public final boolean complete;
    public long timestamp;
    public final int version;

    public TransferState(int version, boolean active, long timestamp, boolean complete) {
        this.version = version;
        this.active = active;
        this.timestamp = timestamp;
        this.complete = complete;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int r = SafeParcelWriter.r(parcel, 20293);
        // Each field header packs the payload size into the high 16 bits and the field id into the low 16 bits.
        int version = this.version;
        // 262145 is 4 << 16 | 1, which marks a 4-byte field with id 1.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        boolean active = this.active;
        parcel.writeInt(262146);
        // Booleans go out as the int 1 or 0 and so take the same 4-byte header form as ints.
        parcel.writeInt(active ? 1 : 0);
        long timestamp = this.timestamp;
        // 524291 is 8 << 16 | 3, because a long takes 8 bytes.
        parcel.writeInt(524291);
        parcel.writeLong(timestamp);
        boolean complete = this.complete;
        parcel.writeInt(262148);
        parcel.writeInt(complete ? 1 : 0);
        // Hands back the value that r returned, so every field must be written between these two
        // calls.
        SafeParcelWriter.s(parcel, r);
    }
}

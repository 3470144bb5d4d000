// Stands in for Google Play services' FIDO U2F KeyHandle: b the key handle bytes, c the protocol
// version, d the transports (none are read here).
package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import safeparcel.SafeParcelReader;
import safeparcel.SafeParcelWriter;

public class KeyHandle extends AbstractSafeParcelable {
    public static final Creator<KeyHandle> CREATOR = new Creator<KeyHandle>() {
        @Override
        public KeyHandle createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] bytes = null;
            String version = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 2: bytes = SafeParcelReader.createByteArray(parcel, header); break;
                    case 3: version = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skip(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Field 4 is skipped, so transports are always null; Play services' KeyHandle reads
            // them, and its version code in field 1.
            return new KeyHandle(bytes, ProtocolVersion.fromString(version), null);
        }

        @Override
        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };

    public final byte[] b;
    public final ProtocolVersion c;
    public final List<?> d;

    KeyHandle(byte[] b, ProtocolVersion c, List<?> d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof KeyHandle)) return false;
        KeyHandle other = (KeyHandle) obj;
        return Arrays.equals(b, other.b) && c == other.c && Objects.equals(d, other.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Arrays.hashCode(b), c, d);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only fields 2 and 3; the version code and transports of Play services' class are
        // left out.
        int start = SafeParcelWriter.r(parcel, 20293);
        if (b != null) {
            int field = SafeParcelWriter.r(parcel, 2);
            parcel.writeByteArray(b);
            SafeParcelWriter.s(parcel, field);
        }
        SafeParcelWriter.m(parcel, 3, c.a, false);
        SafeParcelWriter.s(parcel, start);
    }
}

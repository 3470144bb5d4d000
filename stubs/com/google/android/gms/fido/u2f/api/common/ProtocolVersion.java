// Stands in for Google Play services' FIDO U2F ProtocolVersion: a is the name on the wire.
package com.google.android.gms.fido.u2f.api.common;

public enum ProtocolVersion {
    UNKNOWN("UNKNOWN"), V1("U2F_V1"), V2("U2F_V2");

    public final String a;

    ProtocolVersion(String a) {
        this.a = a;
    }

    static ProtocolVersion fromString(String name) {
        if (name == null) return UNKNOWN;
        for (ProtocolVersion version : values()) {
            if (version.a.equals(name)) return version;
        }
        throw new IllegalArgumentException("Protocol version " + name + " not supported");
    }
}

// Stands in for the Maps SDK's MarkerOptions: b is the title, d the icon.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import maps.core.ParcelUtils;

/**
 * Parcels only position, title and icon binder, without the Maps SDK's other fields.
 */
public final class MarkerOptions implements Parcelable {
    private LatLng position;
    public String b;
    public BitmapDescriptor d;

    public MarkerOptions J0(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, position);
        dest.writeString(b);
        dest.writeStrongBinder(d == null || d.a == null ? null : d.a.asBinder());
    }
}

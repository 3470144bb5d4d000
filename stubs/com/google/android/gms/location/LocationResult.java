// Stands in for Google Play services' LocationResult: a_4 holds the locations, oldest first.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class LocationResult extends AbstractSafeParcelable {
    public final List<Location> a_4 = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a_4);
    }
}

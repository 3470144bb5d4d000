// Stands in for the Maps SDK's BitmapDescriptor: a wrapped image for a marker.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    public final IObjectWrapper a;

    public BitmapDescriptor(IObjectWrapper a) {
        this.a = a;
    }
}

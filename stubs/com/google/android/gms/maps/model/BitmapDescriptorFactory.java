// Stands in for the Maps SDK's BitmapDescriptorFactory. Without a Maps delegate no hued image
// can be made; a descriptor without an image gives the default marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null);
    }
}

// Stands in for the Maps SDK's StreetViewPanoramaCamera.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaCamera {
}

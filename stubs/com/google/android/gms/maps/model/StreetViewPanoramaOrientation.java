// Stands in for the Maps SDK's StreetViewPanoramaOrientation.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaOrientation {
}

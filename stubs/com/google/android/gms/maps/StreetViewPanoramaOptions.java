// Stands in for the Maps SDK's StreetViewPanoramaOptions.
package com.google.android.gms.maps;

public final class StreetViewPanoramaOptions {
}

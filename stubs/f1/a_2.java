// Stands in for the Maps SDK's BitmapDescriptorFactory. Without a Maps delegate no hued image
// can be made; a descriptor without an image gives the default marker.
package f1;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class a_2 {
    public static BitmapDescriptor l(float hue) {
        return new BitmapDescriptor(null);
    }
}

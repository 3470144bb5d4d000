// Stands in for the Maps SDK's Marker: hands each call on to its delegate.
package sa;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.MarkerDelegate;

public final class c_2 {
    private final MarkerDelegate delegate;

    public c_2(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public void a(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        try {
            delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new g_2(e);
        }
    }

    public void b() {
        try {
            delegate.showInfoWindow();
        } catch (RemoteException e) {
            throw new g_2(e);
        }
    }
}

// Stands in for the Maps SDK's CameraUpdateFactory. Its delegate comes from Play services once
// the maps are initialised, which never happens here, so asking for it fails as in the SDK.
package bd;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.CameraUpdateFactoryDelegate;

public final class a_2 {
    public static CameraUpdateFactoryDelegate x() {
        throw new NullPointerException("CameraUpdateFactory is not initialized");
    }

    public static qa.a_2 p(LatLng latLng, float zoom) {
        try {
            return new qa.a_2(x().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    public static qa.a_2 t(float zoom) {
        try {
            return new qa.a_2(x().zoomTo(zoom));
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Receives the tapped point as a LatLng through the binder.
 */
public interface MapClickListener extends IInterface {
      /**
     * 
        Notifies that the user tapped on a point on the map.

        @param latLng the place on the map where the user tapped.
     */
    void onMapClick(LatLng latLng) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Delivers the map requested through MapFragmentDelegate.getMapAsync.
 */
public interface MapReadyCallback extends IInterface {
      /**
     * 
     *Indicates that the Google Maps object is ready for use.
     */
    void onMapReady(GoogleMapDelegate googleMapDelegate) throws RemoteException;

}

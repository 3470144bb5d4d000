package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.core.PoiDelegate;

/**
 * Receives the tapped point of interest as a PoiDelegate, not a LatLng.
 */
public interface PoiClickListener extends IInterface {

    /**
     * 
        Notifies that the user tapped on a Point of Interest.
        
        @param pointOfInterest the place which the user tapped.
     */
    void onPoiClick(PoiDelegate pointOfInterest) throws RemoteException;
}

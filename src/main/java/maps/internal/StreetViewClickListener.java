/*
 * Binder callback handed a PointDelegate for a click on the street view panorama.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.PointDelegate;

public interface StreetViewClickListener extends IInterface {
    
    void onStreetViewPanoramaClick(PointDelegate pointDelegate) throws RemoteException;
}

/*
 * Binder callback handed an android.location.Location whenever the reported location changes.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for myLocationDot's 'myLocationChanged' events.
 */
public interface MyLocationChangeListener extends IInterface {

    void onMyLocationChange(Location location) throws RemoteException;
}

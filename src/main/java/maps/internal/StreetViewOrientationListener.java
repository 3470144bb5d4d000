/*
 * Binder callback that receives the new StreetViewPanoramaOrientation each time the panorama
 * orientation changes.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewOrientationListener extends IInterface {

    void onOrientationChange(StreetViewPanoramaOrientation streetViewPanoramaOrientation) throws RemoteException;
}

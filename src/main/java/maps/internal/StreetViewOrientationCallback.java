/*
 * Binder callback that receives a StreetViewPanoramaOrientation once it is ready, through
 * onOrientationReady.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewOrientationCallback extends IInterface {

    void onOrientationReady(StreetViewPanoramaOrientation streetViewPanoramaOrientation) throws RemoteException;
}

/*
 * Binder callback handed the StreetViewPanoramaDelegate once the panorama is ready for use.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaCallback extends IInterface {
    void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanorama) throws RemoteException;
}

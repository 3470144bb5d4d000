package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Receives the new StreetViewPanoramaCamera whenever the panorama camera changes.
 */
public interface StreetViewCameraListener extends IInterface {
    /**
     * 
     * Called with the StreetView camera position
     * @param panoramaCamera The camera object
     */
    void onStreetViewCameraChange(StreetViewPanoramaCamera panoramaCamera) throws RemoteException;
}

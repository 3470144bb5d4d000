package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.core.GroundOverlayDelegate;

/**
 * Clicked features arrive typed as GroundOverlayDelegate.
 */
public interface FeatureClickListener extends IInterface {

    /**
     * Feature Click Listener
     * @param groundOverlayDelegate The clicked feature
     */
    void onFeatureClick(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.MarkerDelegate;

/**
 * Listener interface for the marker info window.
 */
public interface MarkerInfoWindowListener extends IInterface {

    /**
     * Called with the delegate of the marker whose info window was clicked.
     */
    void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.MarkerDelegate;

/**
 * Counterpart to MarkerInfoWindowListener; it reports that the window closed, not that it was
 * clicked.
 */
public interface MarkerInfoWindowCloseListener extends IInterface {

    /**
     * Notifies that the info window of the marker was closed.
     * @param markerDelegate The marker which closed its info window.
     */
    void onInfoWindowClose(MarkerDelegate markerDelegate) throws RemoteException;
}

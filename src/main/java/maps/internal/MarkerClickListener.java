/*
 * Binder callback given the clicked marker; its boolean result goes back to the remote caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.MarkerDelegate;

public interface MarkerClickListener extends IInterface {

    /**
     * Notification interface for the Marker click.
     */
    boolean onMarkerClick(MarkerDelegate markerDelegate) throws RemoteException;
}

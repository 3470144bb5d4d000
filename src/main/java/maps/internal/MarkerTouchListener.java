package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.MarkerDelegate;

/**
 * Receives the touched marker's delegate, called across the binder.
 */
public interface MarkerTouchListener extends IInterface {

    /**
     * The Delegate function for handling Marker touch events
     */
    void onMarkerTouch(MarkerDelegate markerDelegate) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.MarkerDelegate;

/**
 * Three notifications per drag: start, moves during the drag, and end. Each receives the dragged
 * marker's delegate.
 */
public interface MarkerDragListener extends IInterface {

    /**
     * 
     * Notification of drag started on marker
     * @throws RemoteException 
     */
    void onMarkerDragStart(MarkerDelegate markerDelegate) throws RemoteException;

    /**
     * Notification of drag occurring on marker
     * @throws RemoteException 
     */
    void onMarkerDrag(MarkerDelegate markerDelegate) throws RemoteException;

    /**
     * Notification of drag end on marker.
     * @throws RemoteException 
     */
    void onMarkerDragEnd(MarkerDelegate markerDelegate) throws RemoteException;
}

/*
 * Binder callback with two events: the overlay being cleared, and a click reported with its
 * InfoWindowDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.core.InfoWindowDelegate;

public interface OverlayClickListener extends IInterface {

    /*
        Notifies that this overlay has been "cleared".
     */
    public void onOverlayCleared() throws RemoteException;
    
    void onOverlayClick(InfoWindowDelegate infoWindowDelegate) throws RemoteException;
}

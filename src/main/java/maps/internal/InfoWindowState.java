package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A single query whose answer comes back over the binder.
 */
public interface InfoWindowState extends IInterface {

    /**
     * Check if the info window is currently being shown
     * @return A boolean indicating whether or not the infowindow is shown
     */
    boolean isInfoWindowShown() throws RemoteException;
}

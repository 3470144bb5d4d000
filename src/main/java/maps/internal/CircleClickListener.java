package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.core.CircleDelegate;

/**
 * Receives the clicked circle as its delegate across the binder.
 */
public interface CircleClickListener extends IInterface {

    /**
     * 
     * Notifies that a circle was clicked
     * @param circleDelegate The clicked circle
     */

    void onCircleClick(CircleDelegate circleDelegate) throws RemoteException;
}

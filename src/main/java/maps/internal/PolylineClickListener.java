package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.core.PolylineDelegate;

/**
 * Receives the clicked polyline as the delegate type addPolyline returns.
 */
public interface PolylineClickListener extends IInterface {

    /**
     * 
     * @param polylineDelegate The delegate of the clicked polyline
     */
    void onPolylineClick(PolylineDelegate polylineDelegate) throws RemoteException;
}

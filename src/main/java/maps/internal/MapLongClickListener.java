package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Long-press counterpart of MapClickListener, which also receives a LatLng.
 */
public interface MapLongClickListener extends IInterface {
    /**
     * 
     * @param intPt the latLng on which the user long-pressed 
     */
    void onMapLongClick(LatLng intPt) throws RemoteException;
}

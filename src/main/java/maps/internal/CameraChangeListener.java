/*
 * Binder callback that hands a new CameraPosition to the listener on each camera change.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener extends IInterface {

    void onCameraChange(CameraPosition position) throws RemoteException;
}

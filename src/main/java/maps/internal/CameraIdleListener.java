/*
 * Binder callback with one argument-free notification for when the camera becomes idle.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {

    /** Notification interface
    */
    void onCameraIdle() throws RemoteException;

}

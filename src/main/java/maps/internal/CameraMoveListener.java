/*
 * Binder callback invoked with no arguments while the camera moves.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface {
    
    void onCameraMove() throws RemoteException;
}

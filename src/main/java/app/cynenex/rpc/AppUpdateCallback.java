package app.cynenex.rpc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for App Update service calls.
 */
public interface AppUpdateCallback extends IInterface {
    /**
     * Called with a result bundle.
     */
    void onResult(Bundle bundle) throws RemoteException;

    /**
     * Called with an error bundle.
     */
    void onError(Bundle bundle) throws RemoteException;
}

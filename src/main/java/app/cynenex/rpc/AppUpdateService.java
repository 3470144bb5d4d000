package app.cynenex.rpc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for the App Update service interactions.
 */
public interface AppUpdateService extends IInterface {

    /**
     * Requests app update information for the package.
     */
    void requestUpdateInfo(
        String packageName,
        Bundle playCoreVersionBundle,
        AppUpdateCallback appUpdateCallback)
        throws RemoteException;

    /**
     * Starts the update flow for the package.
     */
    void startUpdate(
        String packageName,
        Bundle callbackBundle,
        AppUpdateCallback appUpdateCallback)
        throws RemoteException;
}

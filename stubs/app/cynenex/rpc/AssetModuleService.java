// Stands in for Play Core's asset pack service interface (renamed AssetModuleService): the calls
// its binder proxy sends to the Play Store.
package app.cynenex.rpc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void startDownload(String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void startDownloads(String packName, List<Bundle> packInfo, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void cancelDownload(String packName, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void fetchPackStates(String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void removePack(String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void requestDownloadInfo(String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback) throws RemoteException;

    void getPackLocation(String packName, Bundle params, AssetModuleCallback callback) throws RemoteException;
}

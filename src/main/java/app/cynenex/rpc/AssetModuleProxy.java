/*
 * Client side of the asset module service, with one method per remote call. Each method gets a
 * parcel that already carries the interface token from newRequestParcel, then appends the pack
 * name, its bundle arguments and the callback binder. transactAndRecycle then sends it one-way and
 * recycles the parcel even if the transaction throws. Nothing is read back; answers come only
 * through the callback.
 */
package app.cynenex.rpc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Generated RPC proxy for {@link AssetModuleService}.
 */
public final class AssetModuleProxy extends AbstractServiceProxy
    implements AssetModuleService {

    public AssetModuleProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void startDownload(
        String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, params);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        // Each method uses its own transaction code. The receiver picks the handler by code and
        // reads the fields in exactly this order.
        transactAndRecycle(9, data);
    }

    @Override
    public final void startDownloads(
        String packName, List<Bundle> packInfo, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        // writeTypedList records the list size and then each bundle, and writes -1 for a null
        // list. This differs from the single bundles, which go through BundleParcelizer.
        data.writeTypedList(packInfo);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        transactAndRecycle(14, data);
    }

    @Override
    public final void cancelDownload(String packName, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        // Unlike startDownload, no params bundle is written here, so the parcel holds only the
        // name, versionInfo and the callback.
        transactAndRecycle(5, data);
    }

    @Override
    public final void fetchPackStates(
        String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, params);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        transactAndRecycle(11, data);
    }

    @Override
    public final void removePack(
        String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, params);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        // Same layout as fetchPackStates and requestDownloadInfo; only the transaction code
        // differs.
        transactAndRecycle(6, data);
    }

    @Override
    public final void requestDownloadInfo(
        String packName, Bundle params, Bundle versionInfo, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, params);
        BundleParcelizer.writeParcelable(data, versionInfo);
        data.writeStrongBinder((IBinder) callback);
        transactAndRecycle(7, data);
    }

    @Override
    public final void getPackLocation(String packName, Bundle params, AssetModuleCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packName);
        BundleParcelizer.writeParcelable(data, params);
        data.writeStrongBinder((IBinder) callback);
        // Only params is sent here; no versionInfo bundle follows the pack name.
        transactAndRecycle(10, data);
    }
}

/*
 * Client side of the update service. Each call builds a request parcel that starts with the
 * interface token, then writes the package name, the bundle and the callback binder in that order.
 * It sends the parcel one-way, so results come back only through the callback.
 */
package app.cynenex.rpc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Generated RPC proxy for {@link AppUpdateService}.
 */
public final class AppUpdateServiceProxy extends AbstractServiceProxy implements
    AppUpdateService {
    public AppUpdateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void requestUpdateInfo(
        String packageName, Bundle bundle, AppUpdateCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packageName);
        BundleParcelizer.writeParcelable(data, bundle);
        data.writeStrongBinder((IBinder) callback);
        // Codes 3 and 2 select the remote method. The receiver reads the fields in the order they
        // were written, so reordering these writes breaks decoding.
        transactAndRecycle(3, data);
    }

    @Override
    public final void startUpdate(String packageName, Bundle bundle, AppUpdateCallback callback)
        throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeString(packageName);
        BundleParcelizer.writeParcelable(data, bundle);
        data.writeStrongBinder((IBinder) callback);
        transactAndRecycle(2, data);
    }
}

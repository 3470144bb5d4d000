/*
 * Client-side binder proxy that forwards a map fragment's lifecycle to a remote delegate. Pause,
 * resume, start, stop, destroy, low memory and destroy view send an empty parcel under their own
 * transaction code. onCreate and onInflate also write their arguments. onSaveInstanceState and
 * onCreateView read a reply, and getMapAsync hands its callback over as a binder so the remote
 * side can report the ready map later.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import maps.core.ParcelUtils;
import maps.core.RemoteProxy;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
    @Override
    public final void onPause() throws RemoteException {
        transact(6, obtainData());
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(5, obtainData());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(8, obtainData());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(9, obtainData());
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(15, obtainData());
    }

    @Override
    public final void onStop() throws RemoteException {
        transact(16, obtainData());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, bundle);
        // The caller's bundle goes out with the request, and the reply may carry an updated state
        // back.
        Parcel reply = transactForReply(10, obtain);
        // A non-zero marker means the remote side returned a saved state
        if (reply.readInt() != 0) {
            // The returned state is read into the caller's own Bundle, so the result reaches the
            // caller through its argument rather than a return value.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

     @Override
    public final void onInflate(IObjectWrapper iObjectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // The order is wrapper, then options, then saved state; Parcel reads back sequentially, so
        // the remote side expects exactly this order.
        ParcelUtils.writeStrongInterface(data, iObjectWrapper);
        ParcelUtils.writeParcelable(data, googleMapOptions);
        ParcelUtils.writeParcelable(data, bundle);
        transact(2, data);
    }

     @Override
    public final void onDestroyView() throws RemoteException {
        transact(7, obtainData());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, bundle);
        transact(3, obtain);
    }

     @Override
    public final IObjectWrapper onCreateView(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, Bundle bundle) throws RemoteException {
        Parcel obtain = obtainData();
        // The inflater and container wrappers go as binders, and the reply's strong binder is
        // wrapped as the created view.
        ParcelUtils.writeStrongInterface(obtain, iObjectWrapper);
        ParcelUtils.writeStrongInterface(obtain, iObjectWrapper2);
        ParcelUtils.writeParcelable(obtain, bundle);
        Parcel reply = transactForReply(4,obtain);
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeStrongInterface(obtain,callback);
        transact(12,obtain);
    }

}

/*
 * Client-side binder proxy that builds camera updates by asking a remote factory. Each method
 * fills a data parcel from obtainData, sends it with transactForReply under its own transaction
 * code, and turns the reply's strong binder into an IObjectWrapper.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import maps.core.ParcelUtils;
import maps.core.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper zoomTo(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        Parcel reply = transactForReply(4, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // Recycle only after readStrongBinder, because a recycled Parcel goes back to Parcel's
        // pool and must not be read again.
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, latLng);
        Parcel reply = transactForReply(8, obtain);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, latLng);
        // The float follows the LatLng, and Parcel data is read back sequentially, so this order
        // must match what the remote side reads.
        obtain.writeFloat(f);
        Parcel reply = transactForReply(9, obtain);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}

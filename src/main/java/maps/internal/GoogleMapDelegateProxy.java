/*
 * Client-side binder proxy for a remote map that packs each call's arguments into a parcel from
 * obtainData and sends it under a fixed transaction code. Calls that yield a result use
 * transactForReply, read the answer, then recycle the reply. Camera moves, the map type and
 * listener setters use transact and read no reply. Returned binders become usable objects through
 * MarkerDelegateCreator or PolylineDelegateCreator, and the camera position is rebuilt with
 * CameraPosition.CREATOR.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import maps.internal.MarkerDelegate;
import maps.core.MarkerDelegateCreator;
import maps.core.ParcelUtils;
import maps.core.PolylineDelegate;
import maps.core.PolylineDelegateCreator;
import maps.core.RemoteProxy;

public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, markerOptions);
        Parcel reply = transactForReply(11, obtain);
        // The new marker arrives as a strong binder, which MarkerDelegateCreator turns into a
        // MarkerDelegate usable on this side.
        MarkerDelegate marker = MarkerDelegateCreator.asInterface(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public final void moveCamera(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtain = obtainData();
        // The update travels as a binder reference via writeStrongInterface, not as flattened
        // data.
        ParcelUtils.writeStrongInterface(obtain, iObjectWrapper);
        // No reply is read here, so nothing comes back to the caller.
        transact(4, obtain);
    }
@Override
    public final PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeParcelable(obtain, polylineOptions);
        Parcel reply = transactForReply(9, obtain);
        PolylineDelegate polyline = PolylineDelegateCreator.asInterface(reply.readStrongBinder());
        reply.recycle();
        return polyline;
    }

    @Override
    public final void setMapType(int i) throws RemoteException {
        Parcel data = obtainData();
        // The map type is sent as a raw int, with no range check on this side.
        data.writeInt(i);
        transact(16, data);
    }

    @Override
    public final void animateCamera(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeStrongInterface(obtain, iObjectWrapper);
        transact(5, obtain);
    }

     @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        // No arguments are written; the data parcel from obtainData is sent as it comes.
        Parcel reply = transactForReply(1, obtainData());
        // The position is rebuilt from the reply with CameraPosition.CREATOR before the reply is
        // recycled.
        CameraPosition cameraPosition = ParcelUtils.readParcelable(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final void animateCameraWithCallback(IObjectWrapper iObjectWrapper, int i, CancelableCallback cancelableCallback) throws RemoteException {
        Parcel obtain = obtainData();
        // The order is update, then duration in milliseconds, then callback; Parcel reads back
        // sequentially, so reordering these writes would misalign the remote call.
        ParcelUtils.writeStrongInterface(obtain, iObjectWrapper);
        obtain.writeInt(i);
        ParcelUtils.writeStrongInterface(obtain, cancelableCallback);
        transact(7, obtain);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException {
        Parcel obtain = obtainData();
        // The listener goes as a binder so the remote map can call back into this process; the
        // setters below differ only in their transaction code.
        ParcelUtils.writeStrongInterface(obtain, myLocationButtonClickListener);
        transact(99, obtain);
    }

     @Override
    public final void setOnMyLocationClickListener(MyLocationClickListener myLocationClickListener) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeStrongInterface(obtain, myLocationClickListener);
        transact(97, obtain);
    }

    @Override
    public final void setOnCameraMoveListener(CameraMoveListener cameraMoveListener) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeStrongInterface(obtain, cameraMoveListener);
        transact(96, obtain);
    }

    @Override
    public final void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException {
        Parcel obtain = obtainData();
        ParcelUtils.writeStrongInterface(obtain, cameraIdleListener);
        transact(98, obtain);
    }
}

// Stands in for the Maps SDK's marker delegate stub: wraps a binder in a proxy.
package maps.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.MarkerDelegate;

public final class MarkerDelegateCreator {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new Proxy(binder);
    }

    /**
     * Only setPosition and showInfoWindow are proxied; the Maps SDK's delegate also handles title,
     * visibility, dragging and more.
     */
    private static final class Proxy extends RemoteProxy implements MarkerDelegate {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public void setPosition(LatLng latLng) throws RemoteException {
            Parcel data = obtainData();
            ParcelUtils.writeParcelable(data, latLng);
            transact(3, data);
        }

        @Override
        public void showInfoWindow() throws RemoteException {
            transact(11, obtainData());
        }
    }
}

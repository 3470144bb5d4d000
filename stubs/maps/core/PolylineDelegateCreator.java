// Stands in for the Maps SDK's polyline delegate stub: wraps a binder in a proxy.
package maps.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class PolylineDelegateCreator {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public static PolylineDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof PolylineDelegate ? (PolylineDelegate) local : new Proxy(binder);
    }

    /**
     * Only remove is proxied; the Maps SDK's delegate also handles points, width and color.
     */
    private static final class Proxy extends RemoteProxy implements PolylineDelegate {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public void remove() throws RemoteException {
            transact(1, obtainData());
        }
    }
}

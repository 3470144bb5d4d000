/*
 * Binder proxy for LocationChangeListener that only passes its IBinder and remote interface name
 * to RemoteProxy.
 */
package maps.internal;

import android.os.IBinder;

import maps.core.RemoteProxy;

public final class LocationChangeListenerProxy extends RemoteProxy implements LocationChangeListener {
    public LocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}

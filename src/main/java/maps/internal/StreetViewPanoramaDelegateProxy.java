/*
 * Binder proxy for StreetViewPanoramaDelegate that only passes its IBinder and remote interface
 * name to RemoteProxy; it declares no calls of its own.
 */
package maps.internal;

import android.os.IBinder;

import maps.core.RemoteProxy;

public final class StreetViewPanoramaDelegateProxy extends RemoteProxy implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}

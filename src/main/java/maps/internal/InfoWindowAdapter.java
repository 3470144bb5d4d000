package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.internal.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    /**
     * Binder adapter asked for a marker's info window or its contents, each returned as an
     * IObjectWrapper.
     */
    IObjectWrapper getInfoContents(MarkerDelegate markerDelegate) throws RemoteException;

    IObjectWrapper getInfoWindow(MarkerDelegate markerDelegate) throws RemoteException;
}

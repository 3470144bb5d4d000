// Stands in for the Maps SDK's remote marker delegate.
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void setPosition(LatLng latLng) throws RemoteException;

    void showInfoWindow() throws RemoteException;
}

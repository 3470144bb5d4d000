// Stands in for the Maps SDK's remote polyline delegate.
package maps.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolylineDelegate extends IInterface {
    void remove() throws RemoteException;
}

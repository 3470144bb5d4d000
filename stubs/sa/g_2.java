// Stands in for the Maps SDK's RuntimeRemoteException.
package sa;

import android.os.RemoteException;

public final class g_2 extends RuntimeException {
    public g_2(RemoteException e) {
        super(e);
    }
}

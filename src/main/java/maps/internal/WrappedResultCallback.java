package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Delivers a result as an IObjectWrapper; the receiver must know what it wraps.
 */
public interface WrappedResultCallback extends IInterface {
    /**
     * 
     * Callback for getting result
     * @param result The result
     */
    void onWrappedResult(IObjectWrapper result) throws RemoteException;
}

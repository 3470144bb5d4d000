package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A snapshot arrives through one of two methods: as a wrapped object, or as a plain Bitmap.
 */
public interface SnapshotCallback extends IInterface {

    /**
     * Receives the snapshot as a wrapped object
     * @param iObjWrapper the wrapped snapshot
     */
    void onSnapshotReady(IObjectWrapper iObjWrapper) throws RemoteException;

    /** 
    * Receives the snapshot as a bitmap
    * @param bitmap The snapshot image
    */
    void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;
}

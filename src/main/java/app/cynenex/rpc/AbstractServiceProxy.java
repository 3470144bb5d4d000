package app.cynenex.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for RPC proxy classes.
 */
public class AbstractServiceProxy implements IInterface {
    /**
     * Every request this proxy sends goes to this binder, and asBinder returns it.
     */
    public final IBinder binder;
    public final String descriptor;

    public AbstractServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Transact one-way on the {@link #binder} with the given {@code code} and obtained
     * {@code data} {@link Parcel} and then recycle the parcel.
     */
    public final void transactAndRecycle(int code, Parcel data)
        throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is used and
            // results come only through callbacks.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when transact throws;
            // callers must not use data afterwards.
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Creates a {@link Parcel} with the interface token set.
     */
    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token is written first so the receiving stub's enforceInterface check sees this
        // descriptor before any arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}

/*
 * Receiving side of the RPC layer. The Binder delivers each incoming call to onTransact, which
 * checks it and hands the code and data to dispatchTransaction.
 */
package app.cynenex.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for RPC stubs.
 */
public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
        // System codes above the user range go to Binder's default handling first; only the ones
        // it leaves unhandled reach dispatchTransaction.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User calls must start with the matching interface token; otherwise enforceInterface
            // throws before any dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data);
    }

    /**
     * Handles an incoming call; implemented by subclasses.
     */
    public boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        throw null;
    }
}

/*
 * Defines a Binder IPC contract with one call, getDetailsForInstruments, which sends a string to
 * another process and gets a string back. A client passes the IBinder it receives to
 * Stub.asInterface. If the binder lives in the same process, it gets the local object; otherwise
 * it gets a Proxy wrapping the binder. The Proxy writes the interface token and argument into a
 * Parcel and calls transact with code 1. On the service side, Stub.onTransact checks the token,
 * calls the concrete implementation and writes the result into the reply. A process-wide fallback,
 * registered once through setDefaultImpl, answers calls that transact reports as unhandled.
 */
package JallaZa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface JallaZaInterface extends IInterface {
    public static abstract class Stub extends Binder implements JallaZaInterface {
        private static final String DESCRIPTOR = "JallaZa.JallaZaInterface";

        public static class Proxy implements JallaZaInterface {
            /**
             * Shared by every Proxy and read by getDetailsForInstruments only when transact
             * returns false.
             */
            public static JallaZaInterface sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getDetailsForInstruments(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("JallaZa.JallaZaInterface");
                    obtain.writeString(str);
                    // Delegates to the default implementation only when transact returns false and
                    // a default has been registered; otherwise it falls through to reading the
                    // reply.
                    if (!(this.remote.transact(1, obtain, obtain2, 0) || JallaZaInterface.Stub.getDefaultImpl() == null)) {
                        str = JallaZaInterface.Stub.getDefaultImpl().getDetailsForInstruments(str);
                        return str;
                    }
                    // readException rethrows any exception the service side recorded, so these two
                    // reads must stay in the same order as writeNoException then writeString in
                    // onTransact.
                    obtain2.readException();
                    str = obtain2.readString();
                    return str;
                } finally {
                    // Both parcels came from Parcel.obtain and go back to the pool on every path,
                    // including the early return and thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "JallaZa.JallaZaInterface";
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static JallaZaInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("JallaZa.JallaZaInterface");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof JallaZaInterface)) ? new Proxy(iBinder) : (JallaZaInterface) queryLocalInterface;
        }

        public static JallaZaInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(JallaZaInterface jallaZaInterface) {
            // A second call throws even when its argument is null, but a null first call returns
            // false and leaves the slot empty, so a later call can still succeed.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (jallaZaInterface == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = jallaZaInterface;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("JallaZa.JallaZaInterface");
                String detailsForInstruments = getDetailsForInstruments(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(detailsForInstruments);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Interface transaction: reply with the descriptor
                parcel2.writeString("JallaZa.JallaZaInterface");
                return true;
            }
        }
    }

    public static class Default implements JallaZaInterface {
        public IBinder asBinder() {
            return null;
        }

        public String getDetailsForInstruments(String str) throws RemoteException {
            return null;
        }
    }

    String getDetailsForInstruments(String str) throws RemoteException;
}

// Stands in for the Maps SDK's binder for a GoogleMap camera-move listener.
package qa;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.CameraMoveListener;

public final class g_2 extends Binder implements CameraMoveListener {
    private final b_2.c_2 listener;

    public g_2(b_2.c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onCameraMove() {
        listener.onCameraMove();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 is run without reading the interface token that Play services' binders check
        // first.
        if (code != 1) return super.onTransact(code, data, reply, flags);
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}

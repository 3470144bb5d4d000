// Stands in for the Maps SDK's GoogleMap: hands each call on to the map delegate a.
package qa;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import maps.internal.CameraIdleListener;
import maps.internal.CancelableCallback;
import maps.internal.GoogleMapDelegate;

public final class b_2 {
    public final GoogleMapDelegate a;

    public b_2(GoogleMapDelegate a) {
        this.a = a;
    }

    public sa.c_2 a(MarkerOptions options) {
        try {
            return new sa.c_2(a.addMarker(options));
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    /**
     * Unlike the Maps SDK, which throws IllegalArgumentException when durationMs is not positive,
     * this stub hands any duration, zero or negative too, to the delegate.
     */
    public void b(qa.a_2 update, int durationMs, a_2 callback) {
        try {
            a.animateCameraWithCallback(update.a, durationMs, callback == null ? null : new Callback(callback));
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    public CameraPosition c() {
        try {
            return a.getCameraPosition();
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    public void d(qa.a_2 update) {
        try {
            a.moveCamera(update.a);
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    public void e(int mapType) {
        try {
            a.setMapType(mapType);
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    public void f(b_3 listener) {
        try {
            a.setOnCameraIdleListener(listener == null ? null : new IdleListener(listener));
        } catch (RemoteException e) {
            throw new sa.g_2(e);
        }
    }

    // The map calls back through these binders: code 1 is the first method, code 2 the second.
    private static final class IdleListener extends Binder implements CameraIdleListener {
        private final b_3 listener;

        IdleListener(b_3 listener) {
            this.listener = listener;
        }

        @Override
        public void onCameraIdle() {
            listener.onCameraIdle();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is run without reading the interface token that Play services' generated
            // binders check first; Callback below does the same.
            if (code != 1) return super.onTransact(code, data, reply, flags);
            onCameraIdle();
            reply.writeNoException();
            return true;
        }
    }

    private static final class Callback extends Binder implements CancelableCallback {
        private final a_2 callback;

        Callback(a_2 callback) {
            this.callback = callback;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) callback.onFinish();
            else if (code == 2) callback.onCancel();
            else return super.onTransact(code, data, reply, flags);
            reply.writeNoException();
            return true;
        }
    }

    public interface a_2 {
        void onFinish();

        void onCancel();
    }

    public interface b_3 {
        void onCameraIdle();
    }

    public interface c_2 {
        void onCameraMove();
    }
}

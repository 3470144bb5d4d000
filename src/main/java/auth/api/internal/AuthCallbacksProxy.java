package auth.api.internal;

import android.os.IBinder;

import api.ServiceProxyBase;

public final class AuthCallbacksProxy extends ServiceProxyBase implements AuthCallbacks {

    public AuthCallbacksProxy(IBinder binder) {
        // The descriptor must match the remote callback interface's name exactly.
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }
}

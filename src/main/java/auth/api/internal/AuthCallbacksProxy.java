/*
 * Wraps a remote IBinder as an AuthCallbacks by passing it and a fixed interface descriptor string
 * to the proxy base class.
 */
package auth.api.internal;

import android.os.IBinder;

import app.cynenex.rpc.AbstractServiceProxy;

public final class AuthCallbacksProxy extends AbstractServiceProxy implements AuthCallbacks {

    public AuthCallbacksProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }
}

/*
 * Empty Binder interface used as the callback type that AuthService methods take.
 */
package auth.api.internal;

import android.os.IInterface;

public interface AuthCallbacks extends IInterface {
}

/*
 * Binder interface with no declared methods, implemented by LocationChangeListenerProxy.
 */
package maps.internal;

import android.os.IInterface;

public interface LocationChangeListener extends IInterface {
}

/*
 * Binder interface with no declared methods; animateCameraWithCallback passes it as the animation
 * callback.
 */
package maps.internal;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
}

/*
 * Binder interface with no declared methods, implemented by StreetViewPanoramaDelegateProxy.
 */
package maps.internal;

import android.os.IInterface;

public interface StreetViewPanoramaDelegate extends IInterface {
}

// Stands in for the Maps SDK's remote poi delegate.
package maps.core;

import android.os.IInterface;

public interface PoiDelegate extends IInterface {
}

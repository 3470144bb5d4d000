// Stands in for the Maps SDK's remote ground overlay delegate.
package maps.core;

import android.os.IInterface;

public interface GroundOverlayDelegate extends IInterface {
}

// Stands in for the Maps SDK's remote info window delegate.
package maps.core;

import android.os.IInterface;

public interface InfoWindowDelegate extends IInterface {
}

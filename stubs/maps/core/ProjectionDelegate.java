// Stands in for the Maps SDK's remote projection delegate.
package maps.core;

import android.os.IInterface;

public interface ProjectionDelegate extends IInterface {
}

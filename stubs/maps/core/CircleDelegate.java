// Stands in for the Maps SDK's remote circle delegate.
package maps.core;

import android.os.IInterface;

public interface CircleDelegate extends IInterface {
}

// Stands in for the Maps SDK's remote place delegate.
package maps.model;

import android.os.IInterface;

public interface PlaceDelegate extends IInterface {
}

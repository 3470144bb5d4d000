// Stands in for the Maps SDK's remote point delegate.
package maps.model;

import android.os.IInterface;

public interface PointDelegate extends IInterface {
}

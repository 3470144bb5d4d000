package maps.internal;

import android.os.IInterface;

/**
 * Callback interface for notification for myLocationButton clicks.
 */
public interface MyLocationButtonClickListener extends IInterface {
}

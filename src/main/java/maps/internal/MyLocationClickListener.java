package maps.internal;

import android.os.IInterface;

/**
 * Callback interface for notification for myLocationDot clicks.
 */
public interface MyLocationClickListener extends IInterface {
}

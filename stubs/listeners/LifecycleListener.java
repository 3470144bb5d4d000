// Stands in for the push/analytics SDK's in-app lifecycle listener (renamed): told when a campaign is
// shown or dismissed.
package listeners;

import inappdata.LifecycleData;

public interface LifecycleListener {
    void onShown(LifecycleData data);

    void onDismiss(LifecycleData data);
}

// Stands in for the push/analytics SDK's device attribute handler (renamed): its log tag.
package device.tracking;

public class DeviceAttributeTracker {
    public final String tag = "Core_DeviceAttributeHandler";
}

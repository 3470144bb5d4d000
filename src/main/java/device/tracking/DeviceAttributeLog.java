/*
 * Zero-argument Kotlin function that builds a trace message from the tracker's tag and the
 * attribute's string form, building it only when invoke() is called rather than at construction.
 */
package device.tracking;

import app.privacy.SdkAttribute;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeLog extends Lambda implements Function0 {
  public final DeviceAttributeTracker tracker;
  public final SdkAttribute attribute;

  public DeviceAttributeLog(DeviceAttributeTracker tracker, SdkAttribute attribute) {
    super(0);
    this.tracker = tracker;
    this.attribute = attribute;
  }

  @Override
  public Object invoke() {
    return tracker.tag + " trackDeviceAttribute() : Attribute: " + attribute;
  }
}

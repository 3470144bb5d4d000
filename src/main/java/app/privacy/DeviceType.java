/*
 * Enumerates the device form factors: mobile, tablet and TV.
 */
package app.privacy;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV
}

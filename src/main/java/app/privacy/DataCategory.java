/*
 * Lists four categories of data, from general data through timestamps and location to device
 * details.
 */
package app.privacy;

public enum DataCategory {
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE
}

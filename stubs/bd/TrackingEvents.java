// Stands in for an analytics library's tracking event kinds (minified package bd): the one the app
// reports.
package bd;

public enum TrackingEvents {
    DEFAULT
}

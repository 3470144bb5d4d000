// Stands in for the push/analytics SDK's app status (minified as pi.c_2): a fresh install or an
// update.
package pi;

public enum c_2 {
    INSTALL,
    UPDATE
}

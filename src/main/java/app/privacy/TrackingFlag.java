/*
 * Holds one enabled flag for a tracking setting that cannot change after construction.
 */
package app.privacy;

public final class TrackingFlag {
    public final boolean enabled;

    public TrackingFlag(boolean z) {
        this.enabled = z;
    }
}

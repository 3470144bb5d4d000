/*
 * Immutable wrapper around one boolean enabled flag, fixed at construction.
 */
package app.config.flags;

public final class SingleFlag {

    public final boolean enabled;

    public SingleFlag(final boolean enabled) {
        this.enabled = enabled;
    }
}

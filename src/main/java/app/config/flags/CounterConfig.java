/*
 * Immutable pair of a count and an enabled switch, both fixed at construction.
 */
package app.config.flags;

public final class CounterConfig {

    public final int count;
    public final boolean enabled;

    public CounterConfig(int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }
}

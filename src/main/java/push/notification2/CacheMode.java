/*
 * Two cache choices: keep images in memory, or cache nothing.
 */
package push.notification2;

public enum CacheMode {
    MEMORY,
    NONE;

    CacheMode() {
    }
}

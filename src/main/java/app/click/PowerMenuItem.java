/*
 * Mutable menu entry that pairs its display text with an enabled flag.
 */
package app.click;

public class PowerMenuItem {
    public boolean enabled;
    public CharSequence title;

    public PowerMenuItem(CharSequence title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }
}

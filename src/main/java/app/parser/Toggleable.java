/*
 * Contract for objects that can be switched on or off and report their current enabled state.
 */
package app.parser;

public interface Toggleable {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}

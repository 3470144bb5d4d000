/*
 * Callback contract with a single notification for when the menu is dismissed.
 */
package app.click;

public interface PowerMenuCallback {
    void onDismiss();
}

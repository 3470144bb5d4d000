/*
 * Callback that receives one boolean after a product's selection changes.
 */
package app.purchase;

public interface CheckChangeListener {
    void onCheckChanged(boolean z);
}

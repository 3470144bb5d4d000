/*
 * Callback for an item picker that reports the chosen item id, or a cancellation.
 */
package app.picker;

public interface ItemSelectListener {
    public void onDialogCancelled();

    public void onItemSelected(long itemId);
}

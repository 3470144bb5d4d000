/*
 * Callback contract that reports a selected item together with its index.
 */
package app.click;

public interface ItemSelectedListener<T> {
    void onItemSelected(int index, T item);
}

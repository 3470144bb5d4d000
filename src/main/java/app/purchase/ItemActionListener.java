/*
 * Callback that receives a product position with an action word such as "add" or "remove".
 */
package app.purchase;

public interface ItemActionListener {
    void onItemAction(int i, String str);
}

package app.dragndrop;

/**
 * Reports the index of a colour picked for an option.
 */
public interface IndexCallback {
    void onColorIndexSelected(int index);
}

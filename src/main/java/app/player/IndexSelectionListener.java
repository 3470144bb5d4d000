package app.player;

/**
 * Callback for a selected index.
 */
public interface IndexSelectionListener {
    /**
     * Receives the chosen index. This interface enforces no range.
     */
    void onIndexChanged(int index);
}

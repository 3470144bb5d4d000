package app.player;

/**
 * Callback for a selected speed position.
 */
public interface SpeedSelectionListener {
    /**
     * No range is checked here, so the receiver must validate pos.
     */
    void selectSpeedPos(int pos);
}

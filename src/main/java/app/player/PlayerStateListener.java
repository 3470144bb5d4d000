/*
 * Two callbacks that announce a player became ready or was released.
 */
package app.player;

public interface PlayerStateListener {
    void onPlayerReady();
    void onPlayerReleased();
}

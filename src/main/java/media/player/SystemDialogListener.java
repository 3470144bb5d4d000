package media.player;

/**
 * Told when the system closes its dialogs for the home key or the recent apps list.
 */
public interface SystemDialogListener {
}

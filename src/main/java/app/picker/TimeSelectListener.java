/*
 * Callback for a time dialog that reports the chosen hour and minute, or a cancellation.
 */
package app.picker;

public interface TimeSelectListener {
    public void onTimeDialogCancelled();

    public void onTimeSelected(int hour, int minute);
}

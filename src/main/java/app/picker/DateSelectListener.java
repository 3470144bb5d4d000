/*
 * Callback for a date dialog that reports the chosen year, month and day, or a cancellation.
 */
package app.picker;

public interface DateSelectListener {
    public void onDateDialogCancelled();

    public void onDateSelected(int year, int month, int day);
}

// Stands in for CompactCalendarView's Event (renamed): a coloured mark on a day.
package events;

public class CalendarEvent {
    public final int color;
    public final long timeInMillis;

    public CalendarEvent(int color, long timeInMillis, Object data) {
        this.color = color;
        this.timeInMillis = timeInMillis;
    }
}

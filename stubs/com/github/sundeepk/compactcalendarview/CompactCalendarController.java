// Stands in for CompactCalendarView's controller (minified): the shown month, the events, and month
// paging. H is right-to-left, F whether the week-day header is drawn, m() next month, o() previous.
package com.github.sundeepk.compactcalendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import events.CalendarEvent;

public class CompactCalendarController {
    public boolean H;
    public boolean F = true;
    final Calendar month = Calendar.getInstance();
    final List<CalendarEvent> events = new ArrayList<>();
    CompactCalendarView.CompactCalendarViewListener listener;

    CompactCalendarController() {
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
    }

    public void m() {
        scroll(1);
    }

    public void o() {
        scroll(-1);
    }

    private void scroll(int months) {
        month.add(Calendar.MONTH, months);
        if (listener != null) {
            listener.onMonthScroll(month.getTime());
        }
    }
}

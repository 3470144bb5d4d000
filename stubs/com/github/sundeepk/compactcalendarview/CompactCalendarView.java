// Stands in for CompactCalendarView (com.github.sundeepk, minified): a month grid with the days
// numbered, a dot under each day that has events (a = addEvent), today's background coloured, and a
// tapped day selected (its background coloured, the listener told).
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

import events.CalendarEvent;

public class CompactCalendarView extends View {
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    public final CompactCalendarController b = new CompactCalendarController();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean threeLetterDays;
    private int firstDayOfWeek = Calendar.MONDAY;
    private int currentDayBackgroundColor = Color.LTGRAY;
    private int currentSelectedDayBackgroundColor = Color.GRAY;
    private final Calendar selectedDay = Calendar.getInstance();

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUseThreeLetterAbbreviation(boolean useThreeLetterAbbreviation) {
        threeLetterDays = useThreeLetterAbbreviation;
        invalidate();
    }

    public void setFirstDayOfWeek(int dayOfWeek) {
        firstDayOfWeek = dayOfWeek;
        invalidate();
    }

    public void setIsRtl(boolean isRtl) {
        b.H = isRtl;
    }

    public void setListener(CompactCalendarViewListener listener) {
        b.listener = listener;
    }

    public Date getFirstDayOfCurrentMonth() {
        return b.month.getTime();
    }

    public void setCurrentDayBackgroundColor(int color) {
        currentDayBackgroundColor = color;
        invalidate();
    }

    public void setCurrentSelectedDayBackgroundColor(int color) {
        currentSelectedDayBackgroundColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled here: any touch that ends selects the day under it, and a swipe
        // does not page months as the library's view does.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellW = getWidth() / 7f;
            float cellH = getHeight() / 7f;
            int col = (int) (event.getX() / cellW);
            int cell = ((int) (event.getY() / cellH) - (b.F ? 1 : 0)) * 7 + (b.H ? 6 - col : col);
            Calendar day = (Calendar) b.month.clone();
            int d = cell - (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7 + 1;
            if (d >= 1 && d <= day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day.set(Calendar.DAY_OF_MONTH, d);
                selectedDay.setTimeInMillis(day.getTimeInMillis());
                invalidate();
                if (b.listener != null) {
                    b.listener.onDayClick(day.getTime());
                }
            }
        }
        return true;
    }

    public void a(CalendarEvent event) {
        b.events.add(event);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        paint.setTextSize(cellH / 3);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int row = 0;
        if (b.F) {
            paint.setColor(Color.DKGRAY);
            for (int col = 0; col < 7; col++) {
                String name = names[(firstDayOfWeek - 1 + col) % 7 + 1];
                canvas.drawText(threeLetterDays ? name : name.substring(0, 1), cellW * col + cellW / 2, cellH * 0.6f, paint);
            }
            row = 1;
        }
        Calendar day = (Calendar) b.month.clone();
        Calendar today = Calendar.getInstance();
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        Calendar eventDay = Calendar.getInstance();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int cell = offset + d - 1;
            int col = b.H ? 6 - cell % 7 : cell % 7;
            float cx = cellW * col + cellW / 2;
            float cy = cellH * (row + cell / 7) + cellH / 2;
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                paint.setColor(currentDayBackgroundColor);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.5f, paint);
            } else if (day.get(Calendar.YEAR) == selectedDay.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == selectedDay.get(Calendar.DAY_OF_YEAR)) {
                paint.setColor(currentSelectedDayBackgroundColor);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.5f, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + cellH / 8, paint);
            // Only the first matching event's dot is drawn here, while the library draws several
            // dots for a day with several events.
            for (CalendarEvent event : b.events) {
                eventDay.setTimeInMillis(event.timeInMillis);
                if (eventDay.get(Calendar.YEAR) == day.get(Calendar.YEAR) && eventDay.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    paint.setColor(event.color);
                    canvas.drawCircle(cx, cy + cellH / 3, cellH / 14, paint);
                    break;
                }
            }
        }
    }
}

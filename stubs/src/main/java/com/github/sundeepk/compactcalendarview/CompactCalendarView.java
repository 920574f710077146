// Stand-in for compact-calendar-view's CompactCalendarView (the app uses a fork with setMaxDate that no registry
// serves): only the members this app calls. Draws one month as a grid, reports day taps and month scrolls.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** A month calendar: a row of weekday names, then six rows of seven days; days after the max date are grey. */
public class CompactCalendarView extends View {
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Event> events = new ArrayList<>();
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private Calendar month;
    private Date selected = new Date();
    private Date maxDate;
    private boolean threeLetters;
    private CompactCalendarViewListener listener;

    public CompactCalendarView(Context context) {
        this(context, null);
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month = firstOfMonth(selected);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLocale(TimeZone timeZone, Locale locale) {
        this.timeZone = timeZone;
        this.locale = locale;
        month = firstOfMonth(month.getTime());
        invalidate();
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        invalidate();
    }

    public void setUseThreeLetterAbbreviation(boolean use) {
        threeLetters = use;
        invalidate();
    }

    /** Events are always marked under their day here. */
    public void shouldDrawIndicatorsBelowSelectedDays(boolean below) {
    }

    public void setCurrentDate(Date date) {
        selected = date;
        month = firstOfMonth(date);
        invalidate();
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing in this stub adds to events, so this always returns an empty list, and onDraw draws
     * no event indicators. The library returns the events added for that day and marks them on the
     * grid.
     */
    public List<Event> getEvents(Date date) {
        Calendar day = Calendar.getInstance(timeZone, locale);
        List<Event> found = new ArrayList<>();
        for (Event event : events) {
            day.setTimeInMillis(event.getTimeInMillis());
            if (sameDay(day.getTime(), date)) {
                found.add(event);
            }
        }
        return found;
    }

    public void scrollLeft() {
        scrollMonths(-1);
    }

    public void scrollRight() {
        scrollMonths(1);
    }

    private void scrollMonths(int by) {
        month.add(Calendar.MONTH, by);
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(month.getTime());
        }
    }

    private Calendar firstOfMonth(Date date) {
        Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance(timeZone, locale);
        Calendar cb = Calendar.getInstance(timeZone, locale);
        ca.setTime(a);
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Column of the month's first day (weeks start on the locale's first weekday). */
    private int offset() {
        return (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
    }

    /** The day under a point, or null outside the month's days. */
    private Date dayAt(float x, float y) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        if (cellW <= 0 || cellH <= 0) {
            return null;
        }
        int row = (int) (y / cellH) - 1;
        int col = (int) (x / cellW);
        int index = row * 7 + col - offset();
        if (row < 0 || col > 6 || index < 0 || index >= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        Calendar c = (Calendar) month.clone();
        c.add(Calendar.DAY_OF_MONTH, index);
        return c.getTime();
    }

    /**
     * Only taps are handled here, so months change only through scrollLeft and scrollRight. The
     * library also scrolls months on a horizontal swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Date day = dayAt(event.getX(), event.getY());
            if (day != null) {
                selected = day;
                invalidate();
                if (listener != null) {
                    listener.onDayClick(day);
                }
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        paint.setTextSize(Math.min(cellW, cellH) * 0.45f);
        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        paint.setColor(Color.DKGRAY);
        for (int col = 0; col < 7; col++) {
            String name = names[(month.getFirstDayOfWeek() - 1 + col) % 7 + 1];
            if (!threeLetters && name.length() > 1) {
                name = name.substring(name.length() - 1);
            }
            canvas.drawText(name, cellW * (col + 0.5f), cellH * 0.65f, paint);
        }
        Calendar day = (Calendar) month.clone();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            int cell = i + offset();
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 1.5f);
            if (sameDay(day.getTime(), selected)) {
                paint.setColor(Color.rgb(0x3F, 0x81, 0xC7));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(maxDate != null && day.getTime().after(maxDate) ? Color.LTGRAY : Color.BLACK);
            }
            canvas.drawText(String.valueOf(i + 1), cx, cy + paint.getTextSize() / 3, paint);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}

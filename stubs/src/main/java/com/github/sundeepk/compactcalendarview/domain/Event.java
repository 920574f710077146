// Stand-in for compact-calendar-view's Event (the app uses a fork that no registry serves): only the members this app calls.
package com.github.sundeepk.compactcalendarview.domain;

/** Something marked on a day of the calendar, with the caller's data. */
public class Event {
    private final long timeInMillis;
    private final Object data;

    public Event(long timeInMillis, Object data) {
        this.timeInMillis = timeInMillis;
        this.data = data;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public Object getData() {
        return data;
    }
}

/*
 * Holds a title, a start and an end for one event, and sorts by start time alone. Two events that
 * start at the same moment compare as equal even when their titles or ends differ.
 */
package app.gesture;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One upcoming calendar event for the smartspace, ordered by its start.
 */
public class CalendarEvent implements Comparable<CalendarEvent> {
    public final Context context;
    public final String title;
    public final Date startTime;
    public final Date endTime;
    /**
     * Both patterns take the default locale at the moment the event is built, so a later locale
     * change does not affect an existing instance.
     */
    public final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat timeFormat12 = new SimpleDateFormat("h:mm a", Locale.getDefault());

    public CalendarEvent(Context context, String title, Date startTime, Date endTime) {
        this.context = context;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Both static getters return the same start date; their static form lets them serve as method
     * references.
     */
    public static Date getStart(CalendarEvent event) {
        return event.startTime;
    }

    public static Date getBeginDate(CalendarEvent event) {
        return event.startTime;
    }

    @Override
    public int compareTo(CalendarEvent other) {
        // Sorting a list of events puts the earliest first. A null start on either side throws
        // NullPointerException here.
        return startTime.compareTo(other.startTime);
    }
}

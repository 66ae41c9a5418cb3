/*
 * Reads the device calendar provider to build a short "next event" summary, list calendar names
 * and report whether events are coming up. getUpcomingEvents does the querying and filtering;
 * getSummary and hasEvents both build on it, and getSummary needs at least one event in that list.
 */
package app.gesture;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import projekt.launcher.App;
import projekt.launcher.R;

public class CalendarEventProvider {

    public static final String[] NAME_PROJECTION = {"name"};

    public static final String[] EVENT_PROJECTION = {
        "begin", "title", "end", "calendar_displayName", "allDay"
    };

    /**
     * Used to shift all-day events by the local offset in getUpcomingEvents.
     */
    public TimeZone timeZone = TimeZone.getDefault();
    public Context context;
    public ContentResolver resolver;

    public CalendarEventProvider(Context c) {
        context = c;
        resolver = context.getContentResolver();
    }

    /**
     * Throws IndexOutOfBoundsException when no event is upcoming, so callers check hasEvents
     * first; it also queries the provider twice.
     */
    public String getSummary() {
        String title = getUpcomingEvents().get(0).title;
        // Titles over 16 characters are cut to 16 and followed by "...".
        StringBuilder builder = new StringBuilder(title.length() > 16 ? title.substring(0, 16) + "..." : title).append(" ");
        long begin = CalendarEvent.getBeginDate(getUpcomingEvents().get(0)).getTime();
        long now = Calendar.getInstance().getTime().getTime();
        timeZone.getOffset(now);
        long remaining = begin - now;
        long hours = remaining / 3600000L;
        // The added 1 rounds minutes up: 2 h 30 min 15 s left gives hours 2 and minutes 31, and
        // exactly 45 min gives 46.
        long minutes = remaining / 60000L % 60L + 1L;
        String remainingText;
        // After the start, remaining is negative: -30 s still gives minutes 1 and hours 0, while
        // -2 min gives minutes -1 and an empty time text.
        if (hours > 0L && minutes >= 1L) {
            remainingText = String.format(context.getString(R.string.smartspace_combined_hours), hours) + " "
                + String.format(context.getString(R.string.smartspace_combined_mins), minutes);
        } else if (hours > 0L) {
            remainingText = String.format(context.getString(R.string.smartspace_event_hours), hours);
        } else if (minutes >= 1L) {
            remainingText = String.format(context.getString(R.string.smartspace_event_minutes), minutes);
        } else {
            remainingText = "";
        }
        return builder.append(remainingText).toString();
    }

    /**
     * Names come back in ascending order; the LinkedHashSet keeps that order and drops repeated
     * names, and missing calendar permission (SecurityException) gives an empty set.
     */
    public LinkedHashSet<String> getCalendarNames() {
        LinkedHashSet<String> lhs;
        try {
            lhs = new LinkedHashSet<>();
            Cursor cur = context.getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI, NAME_PROJECTION, null, null, "name ASC");
            if (cur != null) {
                while (cur.moveToNext()) {
                    lhs.add(cur.getString(0));
                }
                cur.close();
            }
        } catch (SecurityException e) {
            lhs = new LinkedHashSet<>();
        }
        return lhs;
    }

    /**
     * Any exception, not only missing permission, is swallowed and reported as no events.
     */
    public boolean hasEvents() {
        boolean hasEvents = false;
        try {
            hasEvents = getUpcomingEvents().size() >= 1;
        } catch (Exception ignored) {
        }
        return hasEvents;
    }

    /**
     * Queries event instances between now and six hours ahead, keeps those from the selected
     * calendars, and returns them in CalendarEvent's natural order; missing permission yields an
     * empty list.
     */
    public final List<CalendarEvent> getUpcomingEvents() {
        long millis = Calendar.getInstance().getTime().getTime();
        long tzOffset = timeZone.getOffset(millis);
        List<CalendarEvent> eventsList;
        try {
            Date rightNow = new Date();
            Calendar c = GregorianCalendar.getInstance();
            c.setTime(rightNow);
            Calendar beginTime = Calendar.getInstance();
            beginTime.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            long startMillis = beginTime.getTimeInMillis();
            beginTime.add(Calendar.HOUR_OF_DAY, 6);
            long endMillis = beginTime.getTimeInMillis();
            Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(builder, startMillis);
            ContentUris.appendId(builder, endMillis);
            Cursor cursor = resolver.query(builder.build(), EVENT_PROJECTION, null, null, null);
            eventsList = new ArrayList<>();
            if (cursor != null) {
                // An empty selection means every calendar is included.
                Set<String> selectedCalendars = App.getPrefs().getStringSet("pref_calendar_events_values", new HashSet<>());
                while (cursor.moveToNext()) {
                    long start = cursor.getLong(0);
                    String title = cursor.getString(1);
                    long end = cursor.getLong(2);
                    String calendarDisplayName = cursor.getString(3);
                    boolean allDay = cursor.getInt(4) > 0;
                    boolean include = selectedCalendars.size() == 0 || selectedCalendars.contains(calendarDisplayName);
                    if (include) {
                        Calendar beginCal = Calendar.getInstance();
                        Calendar endCal = Calendar.getInstance();
                        if (allDay) {
                            // All-day instances are stored against UTC midnight, so subtracting
                            // the local offset moves them to local midnight.
                            start -= tzOffset;
                            end -= tzOffset;
                        }
                        beginCal.setTimeInMillis(start);
                        endCal.setTimeInMillis(end);
                        // Keeps events that have not yet ended and start no more than 24 hours
                        // (86400000 ms) from now.
                        if (end - millis > 0 && (start - millis) <= 86400000) {
                            eventsList.add(new CalendarEvent(context, title, beginCal.getTime(), endCal.getTime()));
                        }
                    }
                }
                cursor.close();
            }
            Collections.sort(eventsList);
        } catch (SecurityException e) {
            eventsList = new ArrayList<>();
        }
        return eventsList;
    }
}

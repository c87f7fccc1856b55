package com.talteto.cloudfactory.utils.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.TimeZone;

/**
 * Puts events with reminders into the device calendar, in a local calendar of the app's own
 * (account name = the package name). Needs READ_CALENDAR and WRITE_CALENDAR.
 */
public class CalendarProviderManager {

    /**
     * Adds the event to the app's calendar, creating that calendar first if needed, with an alert
     * event.getAdvanceTime() minutes before the start. Returns the event id, or -1 when the
     * calendar or the event could not be inserted.
     */
    public static long addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccount(context);
        if (calendarId < 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.TITLE, event.getTitle());
        values.put(Events.DESCRIPTION, event.getDescription());
        values.put(Events.EVENT_LOCATION, event.getEventLocation());
        values.put(Events.DTSTART, event.getStart());
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(Events.HAS_ALARM, 1);
        if (event.getRRule() == null || event.getRRule().isEmpty()) {
            values.put(Events.DTEND, event.getEnd());
        } else {
            // A recurring event keeps its length in DURATION instead of an end time.
            values.put(Events.RRULE, event.getRRule());
            values.put(Events.DURATION, "P" + (event.getEnd() - event.getStart()) / 1000 + "S");
        }
        Uri eventUri = resolver.insert(Events.CONTENT_URI, values);
        if (eventUri == null) {
            return -1;
        }
        long eventId = ContentUris.parseId(eventUri);
        ContentValues reminder = new ContentValues();
        reminder.put(Reminders.EVENT_ID, eventId);
        reminder.put(Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        resolver.insert(Reminders.CONTENT_URI, reminder);
        return eventId;
    }

    /**
     * Moves the event to start at newBeginTime, keeping its length. Returns the number of events
     * changed: 0 when there is no event with this id.
     */
    public static int updateCalendarEventbeginTime(Context context, long eventId, long newBeginTime) {
        ContentResolver resolver = context.getContentResolver();
        Uri eventUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId);
        ContentValues values = new ContentValues();
        try (Cursor cursor = resolver.query(eventUri, new String[]{Events.DTSTART, Events.DTEND}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return 0;
            }
            values.put(Events.DTSTART, newBeginTime);
            // A recurring event has no DTEND; its DURATION already keeps the length.
            if (!cursor.isNull(1)) {
                values.put(Events.DTEND, newBeginTime + cursor.getLong(1) - cursor.getLong(0));
            }
        }
        return resolver.update(eventUri, values, null, null);
    }

    /**
     * The id of the app's local calendar, inserted as a sync adapter (the provider accepts new
     * calendars from sync adapters only) when there is none yet; -1 when that fails.
     */
    private static long obtainCalendarAccount(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String accountName = context.getPackageName();
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID},
                Calendars.ACCOUNT_NAME + " = ? AND " + Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{accountName, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, accountName);
        values.put(Calendars.ACCOUNT_NAME, accountName);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(Calendars.OWNER_ACCOUNT, accountName);
        values.put(Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri asSyncAdapter = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendarUri = resolver.insert(asSyncAdapter, values);
        return calendarUri == null ? -1 : ContentUris.parseId(calendarUri);
    }
}

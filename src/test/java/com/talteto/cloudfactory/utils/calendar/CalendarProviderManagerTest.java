package com.talteto.cloudfactory.utils.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarProviderManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private CalendarProvider provider;

    @Before
    public void registerCalendarProvider() {
        provider = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @After
    public void closeDatabase() {
        provider.db.close();
    }

    @Test
    public void addsEventWithReminderToOneLocalCalendar() {
        long start = 1_700_000_000_000L;
        long first = CalendarProviderManager.addCalendarEvent(context,
                new CalendarEvent("title", "miaoshu", "data", start, start + 2_000_000, 15, null));
        long second = CalendarProviderManager.addCalendarEvent(context,
                new CalendarEvent("t2", "d2", "l2", start, start + 60_000, 30, "FREQ=DAILY;COUNT=2"));
        assertTrue(first > 0 && second > first);

        assertEquals(1, count("Calendars", null));
        try (Cursor c = provider.db.rawQuery("SELECT account_type, account_name FROM Calendars", null)) {
            c.moveToFirst();
            assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, c.getString(0));
            assertEquals(context.getPackageName(), c.getString(1));
        }
        try (Cursor c = provider.db.rawQuery("SELECT title, dtstart, dtend, calendar_id FROM Events WHERE _id = " + first, null)) {
            c.moveToFirst();
            assertEquals("title", c.getString(0));
            assertEquals(start, c.getLong(1));
            assertEquals(start + 2_000_000, c.getLong(2));
        }
        try (Cursor c = provider.db.rawQuery("SELECT duration, rrule FROM Events WHERE _id = " + second, null)) {
            c.moveToFirst();
            assertEquals("P60S", c.getString(0));
            assertEquals("FREQ=DAILY;COUNT=2", c.getString(1));
        }
        assertEquals(1, count("Reminders", "event_id = " + first + " AND minutes = 15 AND method = " + Reminders.METHOD_ALERT));
        assertEquals(1, count("Reminders", "event_id = " + second + " AND minutes = 30"));
    }

    @Test
    public void movesBeginTimeAndKeepsDuration() {
        long start = 1_700_000_000_000L;
        long id = CalendarProviderManager.addCalendarEvent(context,
                new CalendarEvent("title", "d", "l", start, start + 2_000_000, 15, null));
        assertEquals(1, CalendarProviderManager.updateCalendarEventbeginTime(context, id, start + 5_000_000));
        try (Cursor c = provider.db.rawQuery("SELECT dtstart, dtend FROM Events WHERE _id = " + id, null)) {
            c.moveToFirst();
            assertEquals(start + 5_000_000, c.getLong(0));
            assertEquals(start + 7_000_000, c.getLong(1));
        }
        assertEquals(0, CalendarProviderManager.updateCalendarEventbeginTime(context, id + 100, start));
    }

    private int count(String table, String where) {
        try (Cursor c = provider.db.rawQuery("SELECT COUNT(*) FROM " + table + (where == null ? "" : " WHERE " + where), null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Stands in for the device's calendar provider over an in-memory database, with its rules
     * that matter here: calendars come only from sync adapters, and an event has either an end
     * time or, when it recurs, a duration.
     */
    public static class CalendarProvider extends ContentProvider {

        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT,"
                    + " account_type TEXT, calendar_displayName TEXT, visible INTEGER, calendar_color INTEGER,"
                    + " calendar_access_level INTEGER, sync_events INTEGER, calendar_timezone TEXT, ownerAccount TEXT,"
                    + " canOrganizerRespond INTEGER)");
            db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
                    + " title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER NOT NULL, dtend INTEGER,"
                    + " duration TEXT, rrule TEXT, eventTimezone TEXT NOT NULL, hasAlarm INTEGER)");
            db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL,"
                    + " minutes INTEGER, method INTEGER)");
            return true;
        }

        private static String table(Uri uri) {
            String path = uri.getPathSegments().get(0);
            return Character.toUpperCase(path.charAt(0)) + path.substring(1);
        }

        private static String where(Uri uri, String selection) {
            return uri.getPathSegments().size() > 1 ? "_id = " + ContentUris.parseId(uri) : selection;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = table(uri);
            if (table.equals("Calendars") && !"true".equals(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER))) {
                throw new IllegalArgumentException("only sync adapters may insert calendars");
            }
            if (table.equals("Events") && values.containsKey(Events.DTEND) == values.containsKey(Events.DURATION)) {
                throw new IllegalArgumentException("an event needs exactly one of dtend and duration");
            }
            return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

/*
 * Every call maps its URI to a table and a WHERE clause through table and where, then runs plain
 * SQL on db. insert alone enforces the sync-adapter and dtend-or-duration checks. The NOT NULL
 * columns make SQLite reject events lacking a calendar, a start or a time zone. db is public so a
 * test can read or seed rows directly.
 */
package com.talteto.cloudfactory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

/**
 * Stands in for the device's calendar provider over an in-memory database, with its rules
 * that matter here: calendars come only from sync adapters, and an event has either an end
 * time or, when it recurs, a duration.
 */
public class CalendarProvider extends ContentProvider {

    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path opens a fresh in-memory database, so each provider instance starts empty.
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
        // The first path segment, with its first letter raised, names the table: events becomes
        // Events and reminders becomes Reminders.
        return Character.toUpperCase(path.charAt(0)) + path.substring(1);
    }

    private static String where(Uri uri, String selection) {
        // A second segment is a row id, so events/7 gives "_id = 7", and the caller's selection is
        // then not used.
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
        // Passes only with exactly one key, dtend alone or duration alone; both, or neither,
        // throws.
        if (table.equals("Events") && values.containsKey(Events.DTEND) == values.containsKey(Events.DURATION)) {
            throw new IllegalArgumentException("an event needs exactly one of dtend and duration");
        }
        // The answer is the insert URI with the new row id appended, e.g. events becomes events/3.
        // A NOT NULL violation makes insertOrThrow throw SQLException.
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

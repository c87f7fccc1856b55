package com.talteto.cloudfactory.utils.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Reminders;

import com.talteto.cloudfactory.CalendarProvider;
import com.talteto.cloudfactory.utils.CalendarProviderUtil;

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

    @Test
    public void addEventFirstAddsTheCalendarItNeeds() {
        CalendarProviderUtil.addEvent(context);
        assertEquals(1, count("Calendars", "account_name = 'myAccount'"));
        assertEquals(1, count("Events", "calendar_id = (SELECT _id FROM Calendars) AND title = '大家好'"));
        assertEquals(1, count("Reminders", "event_id = (SELECT _id FROM Events) AND minutes = 15"));
    }

    private int count(String table, String where) {
        try (Cursor c = provider.db.rawQuery("SELECT COUNT(*) FROM " + table + (where == null ? "" : " WHERE " + where), null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}

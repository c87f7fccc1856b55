/*
 * Inserts a fixed event with a 15-minute alarm into the device calendar through the Android
 * calendar content provider. addEvent is the only entry point: it stores the context's
 * ContentResolver in a static field and finds the first calendar row. When no calendar exists, it
 * creates a local one through a sync-adapter insert, then inserts the event and its reminder. The
 * private helpers read that static resolver, so they work only after addEvent has set it. The
 * provider requires READ_CALENDAR and WRITE_CALENDAR, and nothing here requests them.
 */
package com.talteto.cloudfactory.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarProviderUtil {

    /**
     * Set on every addEvent call and kept afterwards. The helpers read it here instead of taking
     * it as an argument.
     */
    private static ContentResolver contentResolver;
    private static Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
    private static Uri eventUri = CalendarContract.Events.CONTENT_URI;
    private static Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
    /**
     * 判断手机日历中是否存在日历账户
     */
    private static int getCalendarId() {
        // Queries every calendar with no projection and no filter, so the id returned is simply
        // the first row the provider yields, not a calendar chosen by any criteria.
        Cursor userCursor = contentResolver.query(calendarUri, null, null, null, null);
        if ((userCursor == null) || (userCursor.getCount() == 0)) {
            if (userCursor != null) {
                userCursor.close();
            }
            // -1 serves as the no-calendar signal that addEvent tests for.
            return -1;
        }
        try {
            // getCount is known to be above zero here, so moveToFirst always lands on a row.
            userCursor.moveToFirst();
            return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * 手机默认日历中添加 日历账户
     */
    private static long addCalendar () {

        // The new calendar takes the device default time zone, while events added by addEvent use
        // a fixed zone.
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "我的日历表");

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "myAccount");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE,"myType");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,"myDisplayName");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR,Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS,1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE,timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT,"myAccount");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Only a sync adapter may add a calendar: the provider reads that, and the account, from
        // the URI's query parameters.
        Uri asSyncAdapter = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "myAccount")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "myType")
                .build();
        Uri result = contentResolver.insert(asSyncAdapter, value);
        // parseId reads the new calendar's row id from the last path segment of the returned
        // content URI. The method returns -1 when the provider returned no URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 指定日历添加事件
     */
    public static void addEvent(Context context) {
        contentResolver = context.getContentResolver();
        int userCalendarId = getCalendarId();
        if (userCalendarId == -1) { //没有日历账户，添加默认日历账户
            // The id returned by addCalendar is discarded and the table is queried again. If the
            // insert failed, this still gives -1, and the event insert below is attempted with
            // that id.
            addCalendar();
            userCalendarId = getCalendarId();
        }
        // start and end are both read as the current time, so the event has zero length at the
        // moment of the call. DTSTART and DTEND are epoch milliseconds.
        long start = Calendar.getInstance().getTimeInMillis();
        long end = Calendar.getInstance().getTimeInMillis();
        long eventId;
        Uri addEventUri, addRemindersUri;
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Events.DTSTART, start);
        value.put(CalendarContract.Events.DTEND, end);
        value.put(CalendarContract.Events.TITLE,"大家好");
        value.put(CalendarContract.Events.DESCRIPTION,"大家超级好");
        //添加事件  日历账户
        value.put(CalendarContract.Events.CALENDAR_ID, userCalendarId);
        //事件的时区
        value.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        //添加事件
        addEventUri = contentResolver.insert(eventUri, value);
        // A null URI means no event row was created. There is then no event id to attach a
        // reminder to, so the method shows a toast and stops.
        if (addEventUri == null) {
            Toast.makeText(context, "添加event失败", Toast.LENGTH_SHORT).show();
            return;
        }
        eventId = ContentUris.parseId(addEventUri);
        //添加事件提醒
        ContentValues reminderValues = new ContentValues();
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
        //提前15分钟有提醒
        reminderValues.put(CalendarContract.Reminders.MINUTES, 15);
        // METHOD_ALARM requests an alarm-style reminder rather than an email or SMS one.
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALARM);
        addRemindersUri = contentResolver.insert(reminderUri, reminderValues);

        // The event already exists at this point. A failed reminder insert leaves it in place
        // without an alarm and only shows a toast.
        if (addRemindersUri == null){
            Toast.makeText(context, "添加reminder失败", Toast.LENGTH_SHORT).show();
        }
    }

}

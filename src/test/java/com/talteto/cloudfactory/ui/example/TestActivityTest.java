/*
 * Opens TestActivity under Robolectric with calendar permissions granted and a CalendarProvider
 * registered under the calendar authority. It then presses the add and update buttons and reads
 * the provider's tables directly. Add must create one event titled title, starting 1,000,000 ms
 * after a time taken during screen setup and lasting 2,000,000 ms, with a 15-minute reminder.
 * Update must move the begin to 5,000,000 ms after the click and keep the same length.
 */
package com.talteto.cloudfactory.ui.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.talteto.cloudfactory.CalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The calendar screen: its event goes into the phone's calendar with a reminder, then moves. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void addsTheEventWithItsReminderThenMovesItsBegin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // This timestamp and shown bracket the screen's setup, so the begin computed then must
        // fall between them plus the offset.
        long opened = new Date().getTime();
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        long shown = new Date().getTime();

        screen.mBinding.add.performClick();
        long[] event = event(calendar);
        // For example, opened at t and shown at t+40 allows a begin anywhere in [t+1,000,000,
        // t+1,000,040].
        assertTrue(event[0] >= opened + 1_000_000 && event[0] <= shown + 1_000_000);
        assertEquals(2_000_000, event[1] - event[0]);
        // The reminder is found through the event id read back from Events.
        try (Cursor c = calendar.db.rawQuery("SELECT minutes FROM Reminders WHERE event_id = ?",
                new String[]{String.valueOf(event[2])})) {
            assertTrue(c.moveToFirst());
            assertEquals(15, c.getInt(0));
        }

        long moving = new Date().getTime();
        screen.mBinding.update.performClick();
        long[] moved = event(calendar);
        // This time the bounds bracket the click, since the new begin is measured from when update
        // is pressed.
        assertTrue(moved[0] >= moving + 5_000_000 && moved[0] <= new Date().getTime() + 5_000_000);
        assertEquals(2_000_000, moved[1] - moved[0]);
    }

    /** The one event in the calendar: its begin, end and id. */
    private static long[] event(CalendarProvider calendar) {
        // Exactly one row must exist, so after update the event has been moved, not duplicated.
        try (Cursor c = calendar.db.rawQuery("SELECT dtstart, dtend, _id, title FROM Events", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("title", c.getString(3));
            return new long[]{c.getLong(0), c.getLong(1), c.getLong(2)};
        }
    }
}

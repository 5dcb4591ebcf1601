/* Writes reminder events into the device calendar (CalendarContract), adding a local calendar when the device has none. */
package app.calendar.helper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

public final class CalendarUtils {

    /**
     * addEvent reports through onSuccess once the event and its reminder are both stored, and
     * otherwise through onEvent with the reason.
     */
    public interface Callback {
        enum Event { NO_PERMISSION, NO_CALENDAR, INSERT_FAILED }

        void onEvent(Event event);

        void onSuccess();
    }

    // Adds an event from beginTime to endTime with an alert remindMinutes before it starts.
    public static void addEvent(Context context, String title, String description, long beginTime, long endTime,
                                int remindMinutes, Callback callback) {
        // Both grants are checked because findCalendar reads the calendar list and the inserts
        // write. A missing grant ends the call with NO_PERMISSION before any resolver call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            callback.onEvent(Callback.Event.NO_PERMISSION);
            return;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // A negative id means no calendar was listed. createCalendar also returns -1 when its
            // insert fails, so the check below covers both a failed lookup and a failed creation.
            long calendarId = findCalendar(resolver);
            if (calendarId < 0) {
                calendarId = createCalendar(context, resolver);
            }
            if (calendarId < 0) {
                callback.onEvent(Callback.Event.NO_CALENDAR);
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, beginTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // DTSTART and DTEND are millisecond instants, and the event is tagged with the
            // device's default zone ID.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            // When the event insert fails, no reminder is attempted.
            if (eventUri == null) {
                callback.onEvent(Callback.Event.INSERT_FAILED);
                return;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the returned URI, so ".../events/42"
            // gives 42. A non-numeric segment makes Long.parseLong throw, and that is caught below
            // as INSERT_FAILED.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If the reminder insert fails, the event inserted above stays in the calendar and
            // INSERT_FAILED is still reported.
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                callback.onEvent(Callback.Event.INSERT_FAILED);
                return;
            }
            callback.onSuccess();
        } catch (SecurityException e) {
            callback.onEvent(Callback.Event.NO_PERMISSION);
        } catch (RuntimeException e) {
            callback.onEvent(Callback.Event.INSERT_FAILED);
        }
    }

    /**
     * The query has no selection and no sort order, so the id is that of whichever calendar the
     * provider lists first. It returns -1 for a null or empty cursor, and the finally block closes
     * the cursor on both paths.
     */
    private static long findCalendar(ContentResolver resolver) {
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a local calendar named after the app's package and returns its id from the URI's last
     * segment, or -1 when the insert returns null.
     */
    private static long createCalendar(Context context, ContentResolver resolver) {
        String name = context.getPackageName();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar row only from a sync adapter, so the URI carries the
        // caller-is-sync-adapter flag with the same account name and local type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}

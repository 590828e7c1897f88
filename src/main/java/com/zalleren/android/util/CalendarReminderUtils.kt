/*
 * Every call ends with exactly one CalendarResultModel posted on the EventBus. addCalendarEvent
 * sends ADD to add and CANCEL to cancel, and both work through the calendar content provider. A
 * missing context, an empty provider answer or a thrown exception all become a false result. add
 * must find a calendar id and insert the event before it can key the reminder to the new event's
 * row id. cancel finds its targets by the same title and description that add stored.
 */
package com.zalleren.android.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.telnedor.litbcore.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

/**
 * Puts reminders in the phone's calendar, or takes them out. Each outcome is posted on the
 * EventBus as a CalendarResultModel.
 */
object CalendarReminderUtils {
    /** Minutes before the start that the calendar reminds. */
    private const val REMIND_MINUTES = 3

    enum class CalendarEvent { ADD, CANCEL }

    /**
     * Subscribers tell an add's outcome from a cancel's by event; for ADD, result turns true once
     * the event row exists.
     */
    class CalendarResultModel(val event: CalendarEvent, val result: Boolean)

    /**
     * ADD writes an event (title, the link as its description, start and end in milliseconds) with
     * a reminder to the first calendar; CANCEL deletes the events with that title and link.
     */
    @JvmStatic
    fun addCalendarEvent(context: Context?, event: CalendarEvent, title: String, description: String?,
                         startMillis: Long, endMillis: Long, productId: Int?) {
        /**
         * The && short-circuits, so with a null context neither add nor cancel runs and the result
         * is false; an exception from a provider call is logged and also counts as false.
         */
        val result = context != null && try {
            if (event == CalendarEvent.ADD) add(context, title, description, startMillis, endMillis) else cancel(context, title, description)
        } catch (e: Exception) {
            LogUtils.printException(e)
            false
        }
        /**
         * Posted on every call, whatever the outcome, so a waiting screen always hears back once.
         */
        EventBus.getDefault().post(CalendarResultModel(event, result))
    }

    private fun add(context: Context, title: String, description: String?, startMillis: Long, endMillis: Long): Boolean {
        val resolver = context.contentResolver
        // Takes the first row the provider returns and closes the cursor through use; a null
        // cursor or no rows ends add with false before anything is written.
        val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        // insert answers with the new event's URI, and a null answer stops add with false, so no
        // reminder is ever written without its event.
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.DTEND, endMillis)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // DTSTART and DTEND are epoch milliseconds, and the calendar provider needs a time
            // zone on each inserted event.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }) ?: return false
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            // The event's id is the last path segment of its URI; for example, a URI ending in
            // /events/42 gives 42.
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        return true
    }

    /**
     * With no description, this matches events whose description is null or empty, because null
     * can't be bound as a selection argument; otherwise both fields must be equal. Every matching
     * event is deleted, and the result is true when at least one row was removed.
     */
    private fun cancel(context: Context, title: String, description: String?): Boolean =
        context.contentResolver.delete(CalendarContract.Events.CONTENT_URI,
            if (description == null) "${CalendarContract.Events.TITLE} = ? AND (${CalendarContract.Events.DESCRIPTION} IS NULL OR ${CalendarContract.Events.DESCRIPTION} = '')"
            else "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?",
            if (description == null) arrayOf(title) else arrayOf(title, description)) > 0
}

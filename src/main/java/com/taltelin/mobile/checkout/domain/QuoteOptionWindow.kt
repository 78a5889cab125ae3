package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * Quote option window
 *
 */
@Parcelize
data class QuoteOptionWindow(
    @Expose val value: String,
    @Expose val timezone: String
) : Parcelable {

    /**
     * Start and end date pair.
     *
     */
    private val startAndEndDate: Pair<ZonedDateTime, ZonedDateTime>
        get() {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss"
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // The value is expected as "start/end"; with no "/" both first() and last() return the
            // same text.
            val startAndEndDates = value.split("/")
            // The trailing "Z" is removed because the pattern has no zone field, so the text
            // parses as a local time that is then taken as UTC.
            val parseStartDateFormat = formatter.parse(startAndEndDates.first().removeSuffix("Z"))
            val zeroOffset = ZoneId.ofOffset("UTC", ZoneOffset.UTC)
            val startDateTime = LocalDateTime.from(parseStartDateFormat)
                .n(zeroOffset)
                .l(ZoneId.of(timezone))

            // A "P" end part wins over an explicit end time, so the end is start plus that many
            // hours rather than a parsed instant.
            val endDateTime = getHoursRemainingForDelivery()?.let { hoursRemaining ->
                startDateTime.plusHours(hoursRemaining.toLong())
            } ?: run {
                val parseEndDateFormat = formatter.parse(startAndEndDates.last().removeSuffix("Z"))
                val zeroOffsetRecalculated = ZoneId.ofOffset("UTC", ZoneOffset.UTC)
                LocalDateTime.from(parseEndDateFormat)
                    .n(zeroOffsetRecalculated)
                    .l(ZoneId.of(timezone))
            }

            return Pair(startDateTime, endDateTime)
        }

    /**
     * Only the leading "P" is checked; the rest of the end part is not validated here.
     */
    private fun hasImmediateHour(input: String) = input.startsWith("P")
    /**
     * Gets the unix time for begin time.
     *
     * @return Unix time for begin time.
     */
    fun getUnixBeginTime(): Long {
        val (startTime) = startAndEndDate
        return startTime.toEpochSecond()
    }

    /**
     * Gets the time slot date format.
     *
     * @return the date with the format "yyyy-MM-dd".
     */
    fun getTimeSlotDateFormat(): String {
        val (startTime) = startAndEndDate
        return startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    // An end part starting with "P" carries a single-digit hour count at index 2
    fun getHoursRemainingForDelivery(): Int? {
        val startAndEndDates = value.split("/")
        val endTime = startAndEndDates.last()
        return when {
            hasImmediateHour(endTime) -> {
                // Only the single character at index 2 is read, so the count ranges 0 to 9; a
                // shorter end part throws StringIndexOutOfBoundsException and a non-digit throws
                // NumberFormatException.
                val hours = endTime.substring(2, 3)
                hours.toInt()
            }
            else -> null
        }
    }

    /**
     * Gets the time slot begin time format.
     *
     * @return the time with the format "HH:mm".
     */
    fun getTimeSlotBeginTimeFormat(): String {
        val startTimeDate = startAndEndDate.first

        return startTimeDate.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /**
     * Gets the time slot end time format.
     *
     * @return the date with the format "HH:mm".
     */
    fun getTimeSlotEndTimeFormat(): String {
        val endTime = startAndEndDate.second
        return endTime.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /**
     * Time display text.
     *
     * @return the text for the displayed date and time in the format "h a - h a".
     */
    fun getTimeDisplayText(): String {
        val (startTime, endTime) = startAndEndDate
        // "h a" drops minutes, so a window from 9:30 to 11:30 shows as "9 AM - 11 AM".
        val timeSlotFormatter = DateTimeFormatter.ofPattern("h a")
        val startTimeFormat = startTime.format(timeSlotFormatter)
        val endTimeFormat = endTime.format(timeSlotFormatter)
        return "$startTimeFormat - $endTimeFormat"
    }

    fun getMonthAndDay(): String {
        // Locale.US fixes English month names regardless of device language, e.g. "Mar. 7".
        return "${startAndEndDate.first.month.getDisplayName(
            TextStyle.SHORT,
            Locale.US
        )}. ${startAndEndDate.first.dayOfMonth}"
    }

    fun getDayOfWeek(): String {
        return startAndEndDate.first.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
    }

    /**
     * Analytics text.
     *
     * @return date and time text with beginning time and end time using comma.
     */
    fun analyticsText(): String {
        // Each call below recomputes the start and end pair by reparsing the value.
        val timeSlotDateFormat = getTimeSlotDateFormat()
        val timeSlotBeginTimeFormat = getTimeSlotBeginTimeFormat()
        val timeSlotEndTimeFormat = getTimeSlotEndTimeFormat()
        return "$timeSlotDateFormat, $timeSlotBeginTimeFormat, $timeSlotEndTimeFormat"
    }

    /**
     * Checks whether the start of the window falls on the current day in the system time zone.
     * @return either true or false to represent if the current date is the same as delivery time.
     */
    fun isSameDay(): Boolean {
        // The start is moved to the device time zone first, so the day compared may differ from
        // the day in the window's own time zone.
        val day = startAndEndDate.first.l(ZoneId.systemDefault()).dayOfMonth
        val month = startAndEndDate.first.l(ZoneId.systemDefault()).month
        val currentDay = ZonedDateTime.now(ZoneId.systemDefault())
        // The year is not compared, so the same day and month in another year also returns true.
        return currentDay.dayOfMonth == day && currentDay.month == month
    }
}

package com.taltelin.mobile.util.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date and time helpers for order, pickup slot and analytics times, in the device's time zone.
 */
object DateTimeUtil {

    /** The current date and time. */
    val currentDate: Date
        @JvmName("currentDate") get() = Date()

    /** The current date and time. */
    @JvmStatic
    fun getCurrentDate(): Date = Date()

    @JvmStatic
    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    /**
     * Parses [date] with [pattern], e.g. "2020-05-01" with "yyyy-MM-dd".
     *
     * @throws java.text.ParseException when the text does not fit the pattern
     */
    @JvmStatic
    fun convertStringToDate(date: String?, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date.orEmpty())
            ?: throw java.text.ParseException(date, 0)

    /**
     * @return true when [day] falls on the same calendar day as [otherDay] or before it
     */
    @JvmStatic
    fun isDaySameDayOrBeforeOtherDay(day: Date, otherDay: Date): Boolean {
        val first = Calendar.getInstance().apply { time = day }
        val second = Calendar.getInstance().apply { time = otherDay }
        val firstYear = first.get(Calendar.YEAR)
        val secondYear = second.get(Calendar.YEAR)
        return firstYear < secondYear ||
            (firstYear == secondYear && first.get(Calendar.DAY_OF_YEAR) <= second.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * Whole hours from [start] to [end]; negative when [end] is earlier.
     */
    @JvmStatic
    fun getDifferenceInHours(start: Calendar, end: Calendar): Long =
        TimeUnit.MILLISECONDS.toHours(end.timeInMillis - start.timeInMillis)

    /** The day of the month, e.g. "5". */
    @JvmStatic
    fun getDayNumberFromDate(date: Date): String = format("d", date)

    /** The full month name, e.g. "May". */
    @JvmStatic
    fun getMonthFromDate(date: Date): String = format("MMMM", date)

    /** The short month name, e.g. "Sep". */
    @JvmStatic
    fun getMonthWithAbbreviationFromDate(date: Date): String = format("MMM", date)

    /** The short day name, e.g. "Fri". */
    @JvmStatic
    fun getDayDisplayNameFromDate(date: Date): String = format("EEE", date)

    /** The full day name, as a screen reader should say it, e.g. "Friday". */
    @JvmStatic
    fun getDayAdaStringFromDate(date: Date): String = format("EEEE", date)

    /** The date with the full month, e.g. "May 1, 2020". */
    @JvmStatic
    fun formatWithFullMonthDisplay(date: Date): String = format("MMMM d, yyyy", date)

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

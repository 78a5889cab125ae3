package com.taltelin.mobile.instorereservation.timeslot.util

import android.util.Log
import com.taltelin.mobile.util.time.DateTimeUtil
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeslotUtils {
    const val LOG_TAG = "CartUtils"
    private const val TODAY = "Today"
    private const val TOMORROW = "Tomorrow,"
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own parser instance; Locale.US
     * keeps digit parsing independent of the device locale.
     */
    private val PICKUP_DATE_TIME_FORMAT: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        }
    }

    /**
     * Calculates the order lead time for a given pickup time
     *
     * @param pickupDate - the date of the pickup time, as a date string
     * @param pickupBeginTime - the start time of the chosen pickup time, as a time string
     * @return lead time in hours, as a string
     */
    @JvmStatic
    fun calculateOrderLeadTime(pickupDate: String, pickupBeginTime: String): String {

        //get current time
        val currentTime: Calendar = Calendar.getInstance()

        //set pickup time
        val pickupTime: Calendar = Calendar.getInstance()
        // Inputs are expected to combine into "yyyy-MM-dd HH:mm", for example "2020-05-01" and
        // "14:30" give "2020-05-01 14:30".
        val dateAndTime = "$pickupDate $pickupBeginTime"
        try {
            // If parsing fails, the exception is swallowed and pickupTime keeps the current time,
            // so the lead time is measured from now to now.
            pickupTime.time = PICKUP_DATE_TIME_FORMAT.get()!!.parse(dateAndTime)
        } catch (e: ParseException) {
        }

        // The difference is taken from now to the pickup time, so a pickup three hours ahead gives
        // "3".
        val diffInHours = DateTimeUtil.getDifferenceInHours(currentTime, pickupTime)
        return diffInHours.toString()
    }

    /**
     * Formats the start and end time of a timeslot as a spoken range.
     *
     * @param startTime The start time of the timeslot as string.
     * @param endTime The end time of the timeslot as string.
     * @return The formatted time, or an empty string if either time can't be parsed
     */
    @JvmStatic
    fun formatFulfillmentTimeForAda(startTime: String, endTime: String): String {
        // Either side may come back empty on a parse failure, and then the whole range collapses
        // to an empty string rather than a half range.
        val formattedStartTime = formatTimeForCheckout(startTime)
        val formattedEndTime = formatTimeForCheckout(endTime)
        return if (formattedStartTime.isNotEmpty() && formattedEndTime.isNotEmpty()) {
            // Spoken form for accessibility, for example "9 AM to 11 AM".
            String.format(
                    Locale.getDefault(),
                    "%1s to %2s",
                    formattedStartTime,
                    formattedEndTime
            )
        } else {
            ""
        }
    }

    /**
     * Formats the start and end time of a timeslot as a displayed range.
     *
     * @param startTime The start time of the timeslot as string.
     * @param endTime The end time of the timeslot as string.
     * @return The formatted time, or an empty string if either time can't be parsed
     */
    @JvmStatic
    fun formatFulfillmentTime(startTime: String, endTime: String): String {
        val formattedStartTime = formatTimeForCheckout(startTime)
        val formattedEndTime = formatTimeForCheckout(endTime)
        return if (formattedStartTime.isNotEmpty() && formattedEndTime.isNotEmpty()) {
            // Displayed form, for example "9 AM - 11 AM" for "09:00" and "11:00".
            String.format(
                Locale.getDefault(),
                "%1s - %2s",
                formattedStartTime,
                formattedEndTime
            )
        } else {
            ""
        }
    }

    /**
     * Converts a 24-hour "HH:mm" string to an hour-only label with AM/PM, so "14:30" becomes "2
     * PM" and the minutes are dropped. Returns an empty string when the input can't be parsed.
     */
    private fun formatTimeForCheckout(time: String): String {
        var formattedTime = ""
        try {
            val timeIn24Hours = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
            val timeFormat = SimpleDateFormat("h a", Locale.getDefault())
            val currCal = Calendar.getInstance()
            // Parsing and formatting both use the device's default time zone, so the hour shown is
            // the same hour that was parsed.
            timeFormat.timeZone = currCal.timeZone
            formattedTime = timeFormat.format(timeIn24Hours)
        } catch (e: ParseException) {
            Log.v(LOG_TAG, "Error parsing date", e)
        }
        return formattedTime
    }

    /**
     * Returns four strings in a fixed order: day title, spoken day, short month with day number,
     * and long month with day number. Callers index into this array by position, so the order must
     * not change.
     */
    @JvmStatic
    fun formatFulfillmentDate(startDate: String): Array<String> {
        val convertedDate = DateTimeUtil.convertStringToDate(startDate, "yyyy-MM-dd")
        val dayTitle = getDayTitle(convertedDate)
        val adaDayDate = getAdaDayString(convertedDate)
        val monthShortDate = String.format(Locale.getDefault(), "%1s %2s",
                DateTimeUtil.getMonthWithAbbreviationFromDate(convertedDate),
                DateTimeUtil.getDayNumberFromDate(convertedDate))
        val monthLongDate = String.format(Locale.getDefault(), "%1s %2s",
                DateTimeUtil.getMonthFromDate(convertedDate),
                DateTimeUtil.getDayNumberFromDate(convertedDate))
        return arrayOf(dayTitle, adaDayDate, monthShortDate, monthLongDate)
    }

    /**
     * Determines what title the checkout date should display.
     *
     * @param convertedDate
     * @return The day title, If date is today or earlier, then return "Today"
     * If other, then return "Sunday", or "Monday", etc.
     */
    private fun getDayTitle(convertedDate: Date): String {
        // Past dates are also titled "Today", not only the current day.
        return if (DateTimeUtil.isDaySameDayOrBeforeOtherDay(
                        convertedDate,
                        DateTimeUtil.getCurrentDate()
                )
        ) {
            TODAY
        } else {
            DateTimeUtil.getDayDisplayNameFromDate(convertedDate)
        }
    }

    /**
     * This applies the same today-or-earlier rule as getDayTitle, so the spoken and displayed
     * titles agree.
     */
    private fun getAdaDayString(convertedDate: Date): String {
        return if (DateTimeUtil.isDaySameDayOrBeforeOtherDay(
                        convertedDate,
                        DateTimeUtil.getCurrentDate()
                )
        ) {
            TODAY
        } else {
            DateTimeUtil.getDayAdaStringFromDate(convertedDate)
        }
    }
}

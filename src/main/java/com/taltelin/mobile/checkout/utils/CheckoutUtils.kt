package com.taltelin.mobile.checkout.utils

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the dates and times of fulfillment slots as the scheduling screens show them and as
 * they read them out for accessibility.
 */
object CheckoutUtils {

    private val shortDay = DateTimeFormatter.ofPattern("EEE", Locale.US)
    private val longDay = DateTimeFormatter.ofPattern("EEEE", Locale.US)
    private val shortDate = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    private val longDate = DateTimeFormatter.ofPattern("MMMM d", Locale.US)
    private val time = DateTimeFormatter.ofPattern("h:mma", Locale.US)
    private val spokenTime = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    /**
     * A slot's date (yyyy-MM-dd) as four texts: the day ("Mon", or "Today" when it is [today], as
     * the date rows' `time_slots_today` reads), the day read out ("Monday"), the date ("Dec 14") and
     * the date read out ("December 14"). A null [today] gives every date its weekday.
     */
    @JvmStatic
    fun formatFulfillmentDate(pickupDate: String, today: LocalDate? = LocalDate.now()): List<String> {
        val date = LocalDate.parse(pickupDate)
        val day = if (date == today) "Today" else shortDay.format(date)
        return listOf(day, longDay.format(date), shortDate.format(date), longDate.format(date))
    }

    /** A slot's window from two HH:mm times, e.g. "10:00am - 12:00pm". */
    @JvmStatic
    fun formatFulfillmentTime(beginTime: String, endTime: String): String =
        "${time.format(LocalTime.parse(beginTime)).lowercase(Locale.US)} - ${time.format(LocalTime.parse(endTime)).lowercase(Locale.US)}"

    /** A slot's window as read out, e.g. "10:00 AM to 12:00 PM". */
    @JvmStatic
    fun formatFulfillmentTimeForAda(beginTime: String, endTime: String): String =
        "${spokenTime.format(LocalTime.parse(beginTime))} to ${spokenTime.format(LocalTime.parse(endTime))}"
}

package com.taltelin.mobile.components.extensions

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Checks if two dates occur on the same day
 */
fun ZonedDateTime.isSameDay(dateTime: ZonedDateTime) = dayOfYear == dateTime.dayOfYear && year == dateTime.year

/**
 * The current instant is moved into this value's zone first, so "today" is today's date in that
 * zone.
 */
fun ZonedDateTime.isToday() = isSameDay(ZonedDateTime.now().withZoneSameInstant(zone))

/**
 * Whether or not the time is within the next [days] days
 */
fun ZonedDateTime.isWithinDaysFuture(days: Long): Boolean {
    // Midnight starting the day after today plus days, using the system default date. With days =
    // 1 and today as day D, the bound is the start of day D+2.
    val tomorrowMidnight = ZonedDateTime.of(
        LocalDate.now().plusDays(days + 1),
        LocalTime.of(0, 0, 0),
        zone
    )
    // Greater than one second in the future to ensure the same second future date doesn't count
    val inTheFuture = isAfter(ZonedDateTime.now().withZoneSameInstant(zone).plusSeconds(1))

    // And before midnight "tomorrow"
    val isTomorrowOrEarlier = ZonedDateTime.of(toLocalDate(), LocalTime.of(0, 0, 0), zone).isBefore(tomorrowMidnight)

    // True only if more than one second ahead and on a day no later than today plus days.
    return inTheFuture && isTomorrowOrEarlier
}

/**
 * Also true for times later today, not only the next calendar day.
 */
fun ZonedDateTime.isTomorrow() = isWithinDaysFuture(1)

/**
 * Returns the [ZonedDateTime] parsed by [ZonedDateTime.parse], or null if the [CharSequence] is null.
 */
fun CharSequence?.parseZonedDateTimeOrNull(): ZonedDateTime? = this?.let { ZonedDateTime.parse(this) }

/**
 * Formats the time to 'ha' hour of day (1-12) in uppercase
 */
fun ZonedDateTime.formatHourAMPM() = DateTimeFormatter.ofPattern("ha").format(this)

/**
 * Formats the time to 'ha' hour of day (1-12) in lowercase
 */
fun ZonedDateTime.formatHourAMPMLowerCase() = DateTimeFormatter.ofPattern("ha").format(this).replace("AM", "am").replace("PM", "pm")

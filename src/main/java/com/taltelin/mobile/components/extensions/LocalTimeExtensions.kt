package com.taltelin.mobile.components.extensions

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the time to 'h' hour of day (1-12)
 */
fun LocalTime.formatHour() = DateTimeFormatter.ofPattern("h").format(this)

/**
 * Formats the time to 'ha' hour of day (1-12) in uppercase
 */
fun LocalTime.formatHourAMPM() = DateTimeFormatter.ofPattern("ha").format(this)

/**
 * Formats the time to 'ha' hour of day (1-12) in lowercase
 */
fun LocalTime.formatHourAMPMLowerCase() =
    DateTimeFormatter.ofPattern("ha").format(this).lowercase(
        Locale.getDefault()
    )

/**
 * Formats the time to 'h:mma' hour of day (1-12):min of hour in lowercase
 */
fun LocalTime.formatHourMinutesAMPM() =
    DateTimeFormatter.ofPattern("h:mma").format(this).lowercase(
        Locale.getDefault()
    )

/**
 * Parses a time string into a [LocalTime] object, or returns null if the [CharSequence] is null
 */
fun CharSequence?.parseLocalTimeOrNull(): LocalTime? = this?.let { LocalTime.parse(this) }

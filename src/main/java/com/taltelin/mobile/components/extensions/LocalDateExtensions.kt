package com.taltelin.mobile.components.extensions

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Returns true, if the date is at least 21 years ago. */
fun LocalDate.isAtLeast21YearsAgo() =
    isBefore(LocalDate.now().minusYears(21)) || isEqual(LocalDate.now().minusYears(21))

/**
 * Exact complement of isAtLeast21YearsAgo: a date exactly 21 years before today returns false
 * here.
 */
fun LocalDate.isLessThan21YearsAgo() =
    isAfter(LocalDate.now().minusYears(21))


/** Returns true, if the date is less than 1 day ago. */
fun LocalDate.isLessThan1DayAgo(): Boolean {
    // Only today or later passes; yesterday returns false.
    return isAfter(LocalDate.now().minusDays(1))
}


/** Returns true, if the date is at most 2 days ago. */
fun LocalDate.isWithin2DaysAgo(): Boolean {
    // Includes the day exactly two days ago; future dates also pass.
    return isEqual(LocalDate.now().minusDays(2)) || isAfter(LocalDate.now().minusDays(2))
}

/** Returns true, if the date is less than 30 days ago. */
fun LocalDate.isLessThan30DaysAgo(): Boolean {
    return isAfter(LocalDate.now().minusDays(30))
}

/** Returns true, if the date is less than 60 days ago. */
fun LocalDate.isLessThan60DaysAgo(): Boolean {
    return isAfter(LocalDate.now().minusDays(60))
}

/** Format LocalDate to MMMM d (Ex: January 29) */
fun LocalDate.formatMonthDay(): String {
    val formatter = DateTimeFormatter.ofPattern("MMMM d")
    return formatter.format(this)
}

/** Format LocalDate to MMMM d, yyyy (Ex: August 9, 2007) */
fun LocalDate.formatLong(): String {
    val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    return formatter.format(this)
}

/**
 * Returns the [LocalDate], or null if the [CharSequence] cannot be parsed by the [DateTimeFormatter].
 */
fun CharSequence?.parseLocalDateOrNull(
    formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
): LocalDate? = try {
    // Null input returns null without parsing; any parse exception also yields null.
    this?.let { LocalDate.parse(this, formatter) }
} catch (exception: Exception) {
    null
}

/** Format LocalDate to MMM. d (Ex: Jan. 29) */
fun LocalDate.formatShortMonthDay(): String {
    return format(DateTimeFormatter.ofPattern("MMM. d"))
}

/** Format LocalDate to MMM d (Ex: Jan 29) */
fun LocalDate.formatShortMonthDayNoPeriod(): String {
    return format(DateTimeFormatter.ofPattern("MMM d"))
}

package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The pickup or delivery window of an order, read from its summary. A part the summary lacks or
 * gives in another form is null.
 *
 * @property zuluBeginDateTime the start of the window, at the store's offset (the device's zone when the
 * summary gives no store-local start)
 * @property beginTime the store-local start time of the window
 * @property endTime the store-local end time of the window
 */
data class OrderWindow(
    val zuluBeginDateTime: ZonedDateTime?,
    val beginTime: LocalTime?,
    val endTime: LocalTime?
) : Serializable {

    companion object {
        /**
         * The window of [summary]: its zulu start (ISO instant), at the offset of its store-local start
         * (pickup day and begin time), and its HH:mm begin and end times.
         */
        fun of(summary: OrderDetailedSummary) = OrderWindow(
            summary.zuluBeginDateTime?.let {
                runCatching {
                    val begin = Instant.parse(it)
                    val offset = runCatching {
                        val local = LocalDate.parse(summary.pickupDate).atTime(LocalTime.parse(summary.pickupBeginTime))
                        ZoneOffset.ofTotalSeconds(Duration.between(begin, local.toInstant(ZoneOffset.UTC)).seconds.toInt())
                    }.getOrNull()
                    begin.atZone(offset ?: ZoneId.systemDefault())
                }.getOrNull()
            },
            summary.pickupBeginTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() },
            summary.pickupEndTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
        )
    }

    /** The store-local day of the window, or today when the summary gives no start. */
    private val windowDate: LocalDate
        get() = zuluBeginDateTime?.toLocalDate() ?: LocalDate.now()

    /**
     * Whether now falls between the window's start and its end: the start plus the window's
     * store-local length, so the end is taken in the store's zone as the start is.
     */
    val isInWindow: Boolean
        get() {
            val begin = zuluBeginDateTime ?: return false
            val now = ZonedDateTime.now(begin.zone)
            val end = endTime?.let { end -> beginTime?.let { begin.plus(Duration.between(it, end)) } } ?: begin.plusHours(1)
            return !now.isBefore(begin) && !now.isAfter(end)
        }

    /** The day before the window: the last day to change an order that names no other. */
    val dayBeforeWindowDate: LocalDate
        get() = windowDate.minusDays(1)

    /** When the customer can say they are on the way: the window's start, as "h:mm a". */
    val onMyWayAvailableTime: String
        get() = (beginTime ?: zuluBeginDateTime?.toLocalTime())?.format(TIME_FORMAT).orEmpty()

    /** When the customer can check in for a pickup: the window's start, as "h:mm a". */
    val checkInStartTime: String
        get() = onMyWayAvailableTime

    /** The window as "EEE, MMM d, h:mm a - h:mm a", or its day alone without times. */
    val windowDisplayText: String
        get() {
            val day = windowDate.format(DAY_FORMAT)
            val begin = beginTime ?: return day
            val end = endTime ?: return "$day, ${begin.format(TIME_FORMAT)}"
            return "$day, ${begin.format(TIME_FORMAT)} - ${end.format(TIME_FORMAT)}"
        }
}

private val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)
private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The pickup or delivery window of an order, read from its summary. A part the summary lacks or
 * gives in another form is null.
 *
 * @property zuluBeginDateTime the start of the window, in the device's time zone
 * @property beginTime the store-local start time of the window
 * @property endTime the store-local end time of the window
 */
data class OrderWindow(
    val zuluBeginDateTime: ZonedDateTime?,
    val beginTime: LocalTime?,
    val endTime: LocalTime?
) : Serializable {

    companion object {
        /** The window of [summary]: its zulu start (ISO instant) and its HH:mm begin and end times. */
        fun of(summary: OrderDetailedSummary) = OrderWindow(
            summary.zuluBeginDateTime?.let {
                runCatching { Instant.parse(it).atZone(ZoneId.systemDefault()) }.getOrNull()
            },
            summary.pickupBeginTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() },
            summary.pickupEndTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
        )
    }
}

package com.taltelin.mobile.checkout.domain

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The short names [QuoteOptionWindow] calls for placing a window's time in a zone: [n] reads a
 * local time as being in [zone]; [l] gives the same instant as seen in [zone].
 */
internal fun LocalDateTime.n(zone: ZoneId): ZonedDateTime = atZone(zone)

internal fun ZonedDateTime.l(zone: ZoneId): ZonedDateTime = withZoneSameInstant(zone)

package com.taltelin.mobile.orderAhead.provider.data.models

/**
 * Unit of a department's lead and slot increment times, as the service's option number.
 */
enum class TimeUnit(val apiValue: Int) {
    MINUTE(1),
    HOUR(2)
}

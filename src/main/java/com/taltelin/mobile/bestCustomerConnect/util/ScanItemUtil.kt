package com.taltelin.mobile.bestCustomerConnect.util

import com.taltelin.mobile.util.time.DateTimeUtil

import java.util.Date

object ScanItemUtil {
    // Formats a millisecond timestamp string with the full month name; null if it can't be parsed
    fun getDateTime(s: String): String? = try {
        // Any parse failure, such as a non-numeric or empty string, is caught below and yields
        // null instead of throwing.
        DateTimeUtil.formatWithFullMonthDisplay(Date(s.toLong()))
    } catch (e: Exception) {
        null
    }
}

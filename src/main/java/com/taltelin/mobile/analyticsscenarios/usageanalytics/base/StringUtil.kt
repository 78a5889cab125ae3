package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import java.util.Locale

/**
 * String formats the analytics system expects.
 */
object StringUtil {
    private const val SECONDS_PER_MINUTE = 60

    /**
     * Formats a number of seconds as minutes and seconds, "mm:ss" ("01:05" for 65); minutes are not
     * capped at 59, and a negative count counts as 0.
     */
    @JvmStatic
    fun convertToMMSSFormat(seconds: Int): String {
        val total = seconds.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", total / SECONDS_PER_MINUTE, total % SECONDS_PER_MINUTE)
    }
}

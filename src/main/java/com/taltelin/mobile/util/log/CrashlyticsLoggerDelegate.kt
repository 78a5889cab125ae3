package com.taltelin.mobile.util.log

/**
 * Records an exception the app survived, for the crash reports.
 */
interface CrashlyticsLoggerDelegate {

    fun log(throwable: Throwable)
}

package com.taltelin.mobile.util.log

/**
 * Reports exceptions the app recovers from without crashing.
 */
object NonFatalLogger {

    private const val LOG_TAG = "NonFatalLogger"

    /** Writes the exception to the log and records it for the crash reports. */
    @JvmStatic
    fun logNonFatalException(throwable: Throwable, crashlyticsLogger: CrashlyticsLoggerDelegate) {
        Log.w(LOG_TAG, "Non-fatal exception", throwable)
        crashlyticsLogger.log(throwable)
    }
}

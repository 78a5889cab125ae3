/*
 * Hands each throwable given to log to Crashlytics as a non-fatal report, and the app keeps
 * running.
 */
package com.taltelin.mobile.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import javax.inject.Inject

/**
 * Records non-fatal exceptions with Firebase Crashlytics.
 */
class CrashlyticsLogger @Inject constructor() : CrashlyticsLoggerDelegate {

    override fun log(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

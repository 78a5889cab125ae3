package com.taltelin.mobile.util.fraudcheck

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device fraud check an order or bag is reported to when it is created; the InAuth
 * profiling it fronts is not part of this build, so it sends nothing.
 */
@Singleton
class InAuthFraudService @Inject constructor() {

    /** Reports the device for the order or bag [id]; nothing is sent here. */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun sendLogs(id: String) = Unit
}

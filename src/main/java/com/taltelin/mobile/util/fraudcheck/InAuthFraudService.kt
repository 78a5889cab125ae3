package com.taltelin.mobile.util.fraudcheck

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device fraud check that checkouts hand their order or bag id to; the InAuth device logging it fronts is not
 * part of this build, so it sends no logs.
 */
@Singleton
class InAuthFraudService @Inject constructor() {

    /** Would send the device's logs for the transaction [transactionId]. */
    @Suppress("UNUSED_PARAMETER")
    fun sendLogs(transactionId: String) = Unit
}

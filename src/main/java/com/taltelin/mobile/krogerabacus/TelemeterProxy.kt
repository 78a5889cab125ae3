/*
 * Implements RemoteLogSystem by forwarding to a Telemeter: debug and warning messages go through
 * its d and w helpers under the fixed tag "ABACUS", and error scenarios are passed to record.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.w
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import javax.inject.Inject

class TelemeterProxy @Inject constructor(private val telemeter: Telemeter) : RemoteLogSystem {
    override fun debug(message: String) {
        telemeter.d(
            tag = "ABACUS",
            msg = message
        )
    }

    override fun warning(message: String) {
        telemeter.w(
            tag = "ABACUS",
            msg = message
        )
    }

    /**
     * Scenarios skip the "ABACUS" tag and reach record exactly as passed in.
     */
    override fun error(nonCustomerFacingServiceErrorScenario: NonCustomerFacingServiceErrorScenario) {
        telemeter.record(nonCustomerFacingServiceErrorScenario)
    }
}

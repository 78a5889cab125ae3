package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario

/**
 * Keeps Abacus logging behind one interface so callers do not depend on the telemetry library
 * directly.
 */
interface RemoteLogSystem {
    /**
     * Logs a message at debug level
     */
    fun debug(message: String)

    /**
     * Logs a message at warning level
     */
    fun warning(message: String)

    /**
     * Used for non-customer facing service error analytics scenarios
     */
    fun error(nonCustomerFacingServiceErrorScenario: NonCustomerFacingServiceErrorScenario)
}

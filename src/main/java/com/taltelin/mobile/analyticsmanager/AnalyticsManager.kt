package com.taltelin.mobile.analyticsmanager

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.coupon.analytics.scenario.DomainScenario
import javax.inject.Inject

/**
 * Sends usage analytics scenarios. Each scenario is recorded with [Telemetry], whose relays (the
 * banner analytics relay among them) take it off the calling thread and hand it on.
 */
class AnalyticsManager @Inject constructor() {

    /**
     * Records [scenario]; returns at once, before any relay has handled it.
     */
    fun sendScenarioAnalytics(scenario: Scenario) {
        Telemetry.record(scenario)
    }

    /** Records the scenario [scenario] reports. */
    fun sendScenarioAnalytics(scenario: DomainScenario) {
        sendScenarioAnalytics(scenario.createScenario())
    }
}

package com.taltelin.mobile.checkin

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Records a check-in [scenario] through the app-wide telemeter, under the name the check-in
 * scenarios pass it by.
 */
internal fun Telemetry.record(scenario: Scenario) = record(scenario as Any)

/*
 * Analytics wrapper that carries a Scenario in its legacyScenario property.
 */
package com.taltelin.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

interface LegacyScenarioWrapper : AnalyticsWrapper {
    val legacyScenario: Scenario
}

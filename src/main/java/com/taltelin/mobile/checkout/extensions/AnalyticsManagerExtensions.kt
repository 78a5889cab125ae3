package com.taltelin.mobile.checkout.extensions

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.util.log.Log

private const val LOG_TAG = "ScenarioAnalytics"

/**
 * Builds a scenario with [buildScenario] and sends it; a scenario that cannot be built (its
 * builder throws) is logged and not sent, so analytics never stop the screen that fires them.
 */
fun AnalyticsManager.sendScenarioAnalyticsOrLogError(buildScenario: () -> Scenario) {
    val scenario = try {
        buildScenario()
    } catch (e: Exception) {
        Log.e(LOG_TAG, "Scenario not sent", e)
        return
    }
    sendScenarioAnalytics(scenario)
}

/** The same as [AnalyticsManager.sendScenarioAnalyticsOrLogError], with the manager as an argument. */
@JvmName("sendScenarioAnalyticsOrLogErrorWith")
fun sendScenarioAnalyticsOrLogError(analyticsManager: AnalyticsManager, buildScenario: () -> Scenario) =
    analyticsManager.sendScenarioAnalyticsOrLogError(buildScenario)

/*
 * Checks that a scenario given to AnalyticsManager reaches the BannerAnalytics that
 * AnalyticsManagerModule wraps in a relay registered with Telemetry. RecordingBannerAnalytics
 * records only what arrives through sendBlocking(Scenario) and throws on every other entry point.
 * A scenario arriving any other way is therefore never recorded. The test then waits on the queue,
 * so delivery may happen on another thread.
 */
package com.taltelin.mobile.analyticsmanager

import com.taltelin.analytics.AnalyticsWrapper
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.ScenarioData
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsManagerTest {

    /** Banner analytics that keeps the scenarios handed to it. */
    private class RecordingBannerAnalytics : BannerAnalytics {
        /**
         * A blocking queue, so a relay thread can add while the test thread polls.
         */
        val scenarios = LinkedBlockingQueue<Scenario>()

        override fun sendBlocking(scenario: Scenario) {
            scenarios.add(scenario)
        }

        override suspend fun send(scenario: ScenarioData) = unused()
        override suspend fun send(scenario: AnalyticsWrapper) = unused()
        override suspend fun send(scenario: Scenario) = unused()
        override fun send(block: suspend () -> ScenarioData?) = unused()
        override fun sendScenario(block: suspend () -> Scenario?) = unused()
        override fun sendWrapper(block: suspend () -> AnalyticsWrapper?) = unused()
        override fun sendBlocking(scenario: ScenarioData) = unused()
        override fun sendBlocking(scenario: AnalyticsWrapper) = unused()

        @OptIn(com.taltelin.analytics.ExperimentalAnalyticsApi::class)
        override fun launch(block: suspend BannerAnalytics.() -> Unit) = unused()

        /**
         * Returns Nothing, so it fits every override's return type.
         */
        private fun unused(): Nothing = throw UnsupportedOperationException()
    }

    @Test
    fun aScenarioReachesBannerAnalyticsThroughTheTelemetryRelay() {
        val bannerAnalytics = RecordingBannerAnalytics()
        // Registered before the send below, so the scenario has a relay to travel through.
        Telemetry.relays.register(AnalyticsManagerModule.provideBannerAnalyticsRelay(bannerAnalytics))
        val scenario = InitAppScenario(AnalyticsPageName.Settings.About)

        AnalyticsManager().sendScenarioAnalytics(scenario)

        // poll gives null after five seconds with nothing queued, which fails the comparison.
        assertEquals(scenario, bannerAnalytics.scenarios.poll(5, TimeUnit.SECONDS))
    }
}

/*
 * Lets a telemetry relay forward analytics items to BannerAnalytics. customizeProcessing registers
 * one handler for each accepted type: Scenario, ScenarioData and AnalyticsWrapper. Each handler
 * sends the item synchronously through sendBlocking. A send that throws is reported as
 * NotProcessed carrying the throwable, and a send that returns normally is reported as Processed,
 * so no exception leaves the relay.
 */
package com.taltelin.analytics

import com.taltelin.bedrock.telemetry.Metroid
import com.taltelin.bedrock.telemetry.ProcessingResult
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

class BannerAnalyticsRelay(private val bannerAnalytics: BannerAnalytics) : Relay {

    override fun customizeProcessing(setup: Relay.ProcessingSetup) {
        setup.handle(Scenario::class to ::processScenario)
        setup.handle(ScenarioData::class to ::processScenario)
        setup.handle(AnalyticsWrapper::class to ::processScenario)
    }

    /**
     * runCatching captures any throwable from sendBlocking, and exceptionOrNull is null only on
     * success, which lets the elvis fall through to Processed; the two overloads below work the
     * same way.
     */
    private fun processScenario(
        relayID: String,
        metroid: Metroid,
        scenario: Scenario
    ): ProcessingResult = runCatching { bannerAnalytics.sendBlocking(scenario) }
        .exceptionOrNull()
        ?.let { ProcessingResult.NotProcessed(it) }
        ?: ProcessingResult.Processed()

    private fun processScenario(
        relayID: String,
        metroid: Metroid,
        scenario: ScenarioData
    ): ProcessingResult = runCatching { bannerAnalytics.sendBlocking(scenario) }
        .exceptionOrNull()
        ?.let { ProcessingResult.NotProcessed(it) }
        ?: ProcessingResult.Processed()

    private fun processScenario(
        relayID: String,
        metroid: Metroid,
        scenario: AnalyticsWrapper
    ): ProcessingResult = runCatching { bannerAnalytics.sendBlocking(scenario) }
        .exceptionOrNull()
        ?.let { ProcessingResult.NotProcessed(it) }
        ?: ProcessingResult.Processed()
}

/*
 * Turns analytics scenarios into payloads and sends them to one of two backends on the IO
 * dispatcher: legacy Scenario maps are converted to JSON for v0Analytics, and ScenarioData is
 * wrapped in an Action for v1Analytics. The suspend sends, the launching sends and the blocking
 * sends all end up in the same suspend send overloads. Every coroutine runs under one shared
 * SupervisorJob, so a failing child does not cancel the other sends.
 */
package com.taltelin.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.CoroutineContext

internal class DefaultBannerAnalytics(
    private val metaDataProvider: MetaDataProvider,
    private val validateActions: Boolean,
    private val outputStackTrace: Boolean,
    private val v0Analytics: Analytics<JsonObject>,
    private val v1Analytics: Analytics<Action>,
) : BannerAnalytics {
    private val analyticsJob = SupervisorJob()
    private val coroutineContext: CoroutineContext = analyticsJob + Dispatchers.IO

    /**
     * Converts values to JSON recursively; any other type, including null, becomes JsonNull.
     */
    private fun getJsonElement(value: Any?): JsonElement = when (value) {
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { getJsonElement(it) })
        is Map<*, *> ->
            JsonObject(
                value.entries.associate {
                    // Keys are stringified, so a null key becomes "null", and keys that stringify
                    // alike keep only the last value.
                    it.key.toString() to getJsonElement(it.value)
                },
            )
        else -> JsonNull
    }

    override suspend fun send(scenario: Scenario) = withContext(coroutineContext) {
        // Needs a LegacyMetaDataProvider here, or the cast throws ClassCastException.
        val legacyMetaData = (metaDataProvider as LegacyMetaDataProvider).legacyMetaData
        // The parameters must convert to a JsonObject, or jsonObject throws; because the added map
        // comes last, its "metaData" and "clickstreamTag" replace same-named parameter keys.
        v0Analytics.send(JsonObject(
            getJsonElement(scenario.parameters)
                .jsonObject +
                mapOf(
                    "metaData" to getJsonElement(legacyMetaData),
                    "clickstreamTag" to JsonPrimitive("MCUDL"),
                ),
        ))
    }

    /**
     * withFudge is applied only when at least one of the two flags is set.
     */
    override suspend fun send(scenario: ScenarioData) = withContext(coroutineContext) {
        v1Analytics.send(
            Action(
                metaData = metaDataProvider.getMetaData(),
                data = scenario,
            ).let { action -> if (validateActions || outputStackTrace) action.withFudge(validateActions, outputStackTrace) else action },
        )
    }

    /**
     * Routes each wrapper to the send overload for the type it holds.
     */
    override suspend fun send(scenario: AnalyticsWrapper) = withContext(coroutineContext) {
        when (scenario) {
            is ScenarioWrapper -> send(scenario.scenario)
            is LegacyScenarioWrapper -> send(scenario.legacyScenario)
        }
    }

    override fun send(block: suspend () -> ScenarioData?) {
        // A null result from the block sends nothing.
        CoroutineScope(coroutineContext).launch { block()?.let { send(it) } }
    }

    override fun sendScenario(block: suspend () -> Scenario?) {
        CoroutineScope(coroutineContext).launch { block()?.let { send(it) } }
    }

    override fun sendWrapper(block: suspend () -> AnalyticsWrapper?) {
        CoroutineScope(coroutineContext).launch { block()?.let { send(it) } }
    }

    /**
     * Runs the block with this instance as its receiver.
     */
    @ExperimentalAnalyticsApi
    override fun launch(block: suspend BannerAnalytics.() -> Unit) {
        CoroutineScope(coroutineContext).launch { block() }
    }

    /**
     * Blocks the calling thread until the send finishes, and rethrows any failure.
     */
    override fun sendBlocking(scenario: Scenario) { runBlocking { send(scenario) } }

    /**
     * Also blocks the calling thread until the send finishes, and rethrows any failure.
     */
    override fun sendBlocking(scenario: ScenarioData) { runBlocking { send(scenario) } }

    override fun sendBlocking(scenario: AnalyticsWrapper) { runBlocking { send(scenario) } }
}

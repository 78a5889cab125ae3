package com.taltelin.analytics

import android.content.Context
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import java.net.URL
import kotlin.ReplaceWith
import kotlinx.serialization.json.JsonObject

/**
 * Public entry point for sending scenarios, with suspend, launching and blocking variants of each
 * send.
 */
public interface BannerAnalytics {
    /**
     * This method sends a generic scenario.
     *
     * @param scenario [ScenarioData] the data sent to the analytics API.
     */
    public suspend fun send(scenario: ScenarioData)

    /**
     * This method sends a generic scenario.
     *
     * @param scenario [AnalyticsWrapper] the data sent to the analytics API.
     */
    public suspend fun send(scenario: AnalyticsWrapper)

    /**
     * This method sends a generic scenario.
     *
     * @param scenario [Scenario] the data sent to the analytics API.
     */
    public suspend fun send(scenario: Scenario)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method launches a coroutine and avoids thread blocking.
     *
     * @param block [suspend () -> ScenarioData] a block of code that creates a [ScenarioData]
     * object that we send to the analytics api.
     */
    public fun send(block: suspend () -> ScenarioData?)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method launches a coroutine and avoids thread blocking.
     *
     * @param block [suspend () -> Scenario] a block of code that creates a [Scenario]
     * object that we send to the analytics api.
     */
    public fun sendScenario(block: suspend () -> Scenario?)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method launches a coroutine and avoids thread blocking.
     *
     * @param block [suspend () -> AnalyticsWrapper] a block of code that creates an [AnalyticsWrapper]
     * object that we send to the analytics api.
     */
    public fun sendWrapper(block: suspend () -> AnalyticsWrapper?)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method blocks the calling thread until the  scenario is
     * fully sent.
     *
     * @param scenario [ScenarioData] the data sent to the analytics API.
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    /**
     * Blocks the caller, so calling this on the main thread stalls the UI until the scenario is
     * sent.
     */
    public fun sendBlocking(scenario: ScenarioData)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method blocks the calling thread until the  scenario is
     * fully sent.
     *
     * @param scenario [Scenario] the data sent to the analytics API.
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    public fun sendBlocking(scenario: Scenario)

    /**
     * This method allows the sending of a scenario coming from a non suspend
     * function. This method blocks the calling thread until the  scenario is
     * fully sent.
     *
     * @param scenario [AnalyticsWrapper] the data sent to the analytics API.
     */
    @Deprecated(
        "For compatibility only, use suspend functions in Kotlin",
        ReplaceWith("launch { send(scenario) }")
    )
    public fun sendBlocking(scenario: AnalyticsWrapper)

    /**
     * This method launches a coroutine to run in a coroutine scope. This can
     * be used to perform suspend actions in a non suspend function
     *
     * @param block [suspend BannerAnalytics.() -> Unit] the block of code running
     * in its own coroutine
     */
    @ExperimentalAnalyticsApi
    public fun launch(block: suspend BannerAnalytics.() -> Unit)

    /**
     * Builds the default implementation with two Analytics instances that share context, base URL
     * and user agent but are kept apart by qualifier: V0 carries JsonObject payloads and V1
     * carries Action events.
     */
    public companion object {
        /**
         * Creates a [BannerAnalytics] using the supplied metaDataProvider.
         *
         * @param context -> will be used to initialize WorkManager and to query the Room database.
         * @param baseUrl -> base address where [Action]s and scenarios will post to.
         * @param userAgent -> user agent parameter to be sent along with the requests.
         * @param metaDataProvider -> implementation used to supply metadata.
         * @param debug -> Boolean default for all the following flags
         * @param validateActions Boolean flag to enable / disable action validation
         * @param outputStackTrace Boolean flag to enable / disable stack trace output
         * @param prettyPrint Boolean flag to enable / disable JSON pretty printing, will help
         * readability but will increase the payload size
         * @param disableQueuing boolean flag to disable queuing of events. When true each event
         * is sent right away instead of being queued
         * @param scenarioNameParameter boolean flag to enable sending of the scenario name as an
         * additional parameter to the analytics api
         * @param includeErrorData boolean flag to enable / disable include error data as an
         * additional parameter to the analytics api
         */
        public operator fun invoke(
            context: Context,
            baseUrl: URL,
            userAgent: String,
            metaDataProvider: MetaDataProvider,
            debug: Boolean = false,
            validateActions: Boolean = debug,
            outputStackTrace: Boolean = debug,
            prettyPrint: Boolean = debug,
            disableQueuing: Boolean = debug,
            scenarioNameParameter: Boolean = debug,
            includeErrorData: Boolean = debug
        ): BannerAnalytics = DefaultBannerAnalytics(
            metaDataProvider = metaDataProvider,
            validateActions = validateActions,
            outputStackTrace = outputStackTrace,
            v0Analytics = Analytics(
                eventType = JsonObject::class,
                context = context,
                baseUrl = baseUrl,
                userAgent = userAgent,
                qualifier = AnalyticsQualifier.V0,
                prettyPrint = prettyPrint,
                queueCalls = !disableQueuing,
                scenarioNameParameter = scenarioNameParameter,
                includeErrorData = includeErrorData
            ),
            v1Analytics = Analytics(
                eventType = Action::class,
                context = context,
                baseUrl = baseUrl,
                userAgent = userAgent,
                qualifier = AnalyticsQualifier.V1,
                prettyPrint = prettyPrint,
                queueCalls = !disableQueuing,
                scenarioNameParameter = scenarioNameParameter,
                includeErrorData = includeErrorData
            )
        )
    }
}

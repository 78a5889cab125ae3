package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * Single named values a scenario sends, each under its own key.
 */
sealed class AnalyticsKey(override val key: String, override val value: String) : KeyValueItem {

    /** Version of the scenario's schema. */
    data class SchemaVersion(val version: String) : AnalyticsKey("schemaVersion", version)

    /** What happened to a video (see the scenario's video event). */
    data class VideoEvent(val event: String) : AnalyticsKey("videoEvent", event)

    data class VideoTitle(val title: String) : AnalyticsKey("videoTitle", title)

    /** Position reached in a video, as mm:ss. */
    data class CurrentDuration(val duration: String) : AnalyticsKey("currentDuration", duration)

    /** Length of a video, as mm:ss. */
    data class TotalDuration(val duration: String) : AnalyticsKey("totalDuration", duration)
}

package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Points of a video the analytics system tracks.
 *
 * @property value analytics system tracked video event
 */
sealed class VideoEvent(val value: String) {
    object Start : VideoEvent("start")
    object Fifty : VideoEvent("50%")
    object Complete : VideoEvent("complete")
}

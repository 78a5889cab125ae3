/*
 * Describes one video-interaction analytics event as a Scenario. The constructor takes the page,
 * the video event, the title and two durations in seconds. Property initializers then turn these
 * into analytics key values: some are fixed and some are derived from the arguments. Because this
 * is a data class, its generated equals, hashCode and toString use only the five constructor
 * parameters, not these body properties.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil

/**
 * Tracking video interactions is a common scenario for published analytics tracking.
 *
 * @constructor Create empty Video interactions scenario
 */
data class VideoInteractionsScenario(
    @JvmField
    val pageName: AnalyticsPageName,
    val videoEvent: VideoEvent,
    val videoTitle: String,
    val currentDurationInSeconds: Int,
    val totalDurationInSeconds: Int
) : Scenario {

    @JvmField
    val version: AnalyticsKey.SchemaVersion = AnalyticsKey.SchemaVersion("0.1.0")

    /**
     * This field and the next two hold the same objects for every instance, whatever the
     * constructor arguments are.
     */
    @JvmField
    val event: EventName.VideoEvent = EventName.VideoEvent

    @JvmField
    val component: ComponentName.Tutorial = ComponentName.Tutorial

    @JvmField
    val usageContext: UsageContext.VideoEvent = UsageContext.VideoEvent

    /**
     * Wraps the string value of videoEvent, not the sealed object itself.
     */
    @JvmField
    val videoEventType: AnalyticsKey.VideoEvent = AnalyticsKey.VideoEvent(videoEvent.value)

    @JvmField
    val title: AnalyticsKey.VideoTitle = AnalyticsKey.VideoTitle(videoTitle)

    /**
     * The seconds are formatted through StringUtil.convertToMMSSFormat once, when the object is
     * built, so the key holds the formatted result rather than the raw integer.
     */
    @JvmField
    val currentDuration: AnalyticsKey.CurrentDuration = AnalyticsKey.CurrentDuration(
        StringUtil.convertToMMSSFormat(currentDurationInSeconds)
    )

    /**
     * Formatted the same way as currentDuration; the two durations are converted independently and
     * never compared.
     */
    @JvmField
    val totalDuration: AnalyticsKey.TotalDuration = AnalyticsKey.TotalDuration(
        StringUtil.convertToMMSSFormat(totalDurationInSeconds)
    )
}

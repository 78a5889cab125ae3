package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * Names of the events a scenario can report.
 */
sealed class EventName(override val value: String) : KeyValueItem {
    override val key: String get() = "eventName"

    object VideoEvent : EventName("video event")

}

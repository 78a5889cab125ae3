package com.taltelin.analytics

/**
 * Names the version of the analytics API an event is stored and sent under; stored events of one
 * qualifier are batched apart from the others.
 */
enum class AnalyticsQualifier(val value: String) {
    /** Legacy scenarios, sent as plain JSON objects. */
    V0("v0"),

    /** Actions: a [ScenarioData] together with its [com.taltelin.analytics.definitions.MetaData]. */
    V1("v1")
}

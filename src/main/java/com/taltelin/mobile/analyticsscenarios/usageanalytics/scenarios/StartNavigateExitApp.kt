package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem

/**
 * Whether a navigation leaves the app, and for where.
 */
sealed class StartNavigateExitApp(override val value: Map<String, Any>) : KeyValueItem {
    override val key: String get() = "exitApp"

    /** The navigation opens [url] outside the app. */
    data class IsLeavingApp(val url: String) :
        StartNavigateExitApp(mapOf("leavingApp" to true, "url" to url))

    /** The navigation stays inside the app. */
    object IsNotLeavingApp : StartNavigateExitApp(mapOf("leavingApp" to false))
}

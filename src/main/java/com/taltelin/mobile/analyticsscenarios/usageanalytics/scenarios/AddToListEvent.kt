package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * What was done to a list.
 */
sealed class AddToListEvent(val value: String) {
    object AddToList : AddToListEvent("add to list")
}

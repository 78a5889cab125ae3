package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem

/**
 * Text of an alert shown to the user.
 */
sealed class DisplayAlertMessage(override val value: String) : KeyValueItem {
    override val key: String get() = "alertMessage"

    /** An alert showing [text]. */
    data class Message(val text: String) : DisplayAlertMessage(text)
}

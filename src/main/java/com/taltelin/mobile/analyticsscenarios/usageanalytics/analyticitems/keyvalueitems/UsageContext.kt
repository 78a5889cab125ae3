package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * What the user was doing when the interaction happened.
 */
sealed class UsageContext(override val value: String) : KeyValueItem {
    override val key: String get() = "usageContext"

    object AddCard : UsageContext("add card")

    object ConfirmModification : UsageContext("confirm modification")

    object EditCard : UsageContext("edit card")

    object FilterAndSort : UsageContext("filter and sort")

    object ModifyOrder : UsageContext("modify order")

    object Search : UsageContext("search")

    object SetUpTaltelinPay : UsageContext("set up taltelin pay")

    object StartNavigate : UsageContext("start navigate")

    object VideoEvent : UsageContext("video event")

    /** A usage context given as free text, such as the label of the tapped link. */
    data class Custom(override val value: String) : UsageContext(value) {
        companion object {
            /** Under the order ahead analytics' name [usageContext] for the text. */
            operator fun invoke(usageContext: String) = Custom(value = usageContext)
        }
    }
}

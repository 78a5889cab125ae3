package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user submitted their date of birth.
 */
data class SubmitDOBScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SubmitDOBComponentName
) : Scenario {
    /** Where the date of birth was submitted. */
    sealed class SubmitDOBComponentName(val value: ComponentName) {
        object GuestStatusTracker : SubmitDOBComponentName(ComponentName.GuestStatusTracker)
    }
}

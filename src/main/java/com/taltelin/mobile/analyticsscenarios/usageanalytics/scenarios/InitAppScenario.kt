package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A page of the app was shown.
 *
 * @property userId the signed-in customer, for pages that report one.
 * @property previousPageName the page shown before, for pages that report one.
 */
data class InitAppScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val userId: String? = null,
    @JvmField val previousPageName: AnalyticsPageName? = null
) : Scenario {
    companion object {
        /** Under the FAQ screens' name for the page shown. */
        operator fun invoke(appView: AnalyticsPageName) = InitAppScenario(pageName = appView)

        /** Under the in-store onboarding's names. */
        operator fun invoke(screen: AnalyticsPageName, previousScreen: AnalyticsPageName? = null) =
            InitAppScenario(pageName = screen, previousPageName = previousScreen)
    }
}

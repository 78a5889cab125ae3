/*
 * Reports taps on the home page's quick links as a start-navigate analytics scenario through the
 * injected analytics manager. The page, the component and the flag saying the user stays in the
 * app are fixed, so callers supply only their usage context text and the tapped item's index.
 */
package com.taltelin.mobile.home.quicklinks

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

import javax.inject.Inject

class QuickLinksViewModel
@Inject
constructor(
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Sends Start Navigate Analytics Event.
     * @param usageContext the Usage context of this component
     * @param itemIndex the index of the clicked item
     */
    fun sendStartNavigateAnalytic(usageContext: String, itemIndex: Int) {
        // The scenario receives a one-based position, so itemIndex 0 is sent as 1 and itemIndex 4
        // as 5.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.QuickLinks,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp,
                itemIndex + 1,
            )
        )
    }
}

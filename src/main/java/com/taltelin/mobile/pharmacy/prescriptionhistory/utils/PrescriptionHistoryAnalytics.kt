/*
 * Turns prescription history screen events into scenario objects and passes each one to the
 * injected analytics manager, which does the sending. The class keeps no state, so its methods can
 * be called in any order.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import javax.inject.Inject

/**
 * The analytics of the prescription history screens.
 */
class PrescriptionHistoryAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /** Reports that the page was shown. */
    fun fireInitAppScenario(pageName: AnalyticsPageName) {
        // The caller chooses the page name, so this one method serves any screen that reports
        // being shown.
        analyticsManager.sendScenarioAnalytics(InitAppScenario(pageName))
    }

    /** Reports that the refill at the one-based position of the history was opened, under its label. */
    fun fireStartNavigateForRefillHistory(position: Int, label: String) {
        // Page, component and the not-leaving-app flag are fixed here, so only the label and the
        // position vary. The position is passed through unchanged.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Rx.PrescriptionHistoryDetails,
                ComponentName.MyPrescriptions,
                UsageContext.Custom(label),
                StartNavigateExitApp.IsNotLeavingApp,
                position
            )
        )
    }
}

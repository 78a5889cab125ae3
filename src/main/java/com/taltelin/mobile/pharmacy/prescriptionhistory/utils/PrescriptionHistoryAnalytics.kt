package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import javax.inject.Inject

/**
 * The analytics of the prescription history screens.
 */
class PrescriptionHistoryAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /** Reports that the page was shown. */
    fun fireInitAppScenario(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(pageName))
    }
}

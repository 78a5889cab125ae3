/*
 * Sends analytics for the SBG Lite info screen through one injected analytics manager, with both
 * events naming the scan-bag-go info screen page. It holds no state, so the init and navigate
 * events may be sent in any order or more than once.
 */
package com.taltelin.mobile.instore.model

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * View model for the SBG Lite Info screen
 */
class InStoreSbgLiteNoticeViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Sends the InitApp analytics scenario
     */
    fun sendInitAppScenario() {
        // The init event carries only the screen, with no component.
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(
                screen = AnalyticsPageName.ScanBagGo.InfoScreen
            )
        )
    }

    /**
     * Sends the StartNavigate analytics scenario
     */
    fun sendStartNavigateScenario() {
        // This event always marks the user as staying in the app and gives no page number.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                screen = AnalyticsPageName.ScanBagGo.InfoScreen,
                component = ComponentName.ScanBagGoInfo,
                usageContext = UsageContext.Custom(USAGE_CONTEXT),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    companion object {
        /**
         * Private and used only as the navigate event's custom usage context.
         */
        private const val USAGE_CONTEXT = "scan bag go"
    }
}

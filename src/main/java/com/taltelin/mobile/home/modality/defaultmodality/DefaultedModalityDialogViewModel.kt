/*
 * Sends the dialog's analytics through AnalyticsManager: one alert scenario when it is shown and
 * one navigation scenario when its button is clicked. Both use the Home page and the
 * ModalityChooseHowModal component. Both take their text from the caller, which passes localized
 * strings.
 */
package com.taltelin.mobile.home.modality.defaultmodality

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * ViewModel for the DefaultedModalityDialogFragment
 */
internal class DefaultedModalityDialogViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Signal analytics that the dialog is showing
     * @param alertMessage the dialog text
     */
    fun sendDialogShownAnalytic(alertMessage: String) {
        // Wraps the caller's text as the alert message and tags it with the Modality alert type.
        analyticsManager.sendScenarioAnalytics(
            DisplayAlertScenario(
                componentName = ComponentName.ModalityChooseHowModal,
                pageName = AnalyticsPageName.HomePages.Home,
                message = DisplayAlertMessage.Message(alertMessage),
                alertType = AnalyticsObject.AlertType.Modality
            )
        )
    }

    /**
     * Signal analytics that the dialog got interacted with
     * @param usageContext the button click text
     */
    fun sendButtonClickedAnalytic(usageContext: String) {
        // The click text becomes a custom usage context, and the navigation is reported as staying
        // inside the app.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.ModalityChooseHowModal,
                usageContext = UsageContext.Custom(usageContext),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}

/*
 * Turns pharmacy main menu actions into analytics scenarios sent through the injected analytics
 * manager. Callers either pass an enum event to fireAnalyticsFor, which maps each event to one
 * fixed scenario, or call the add-patient and enrollment methods directly. The add-a-script path
 * first checks pharmacy sign-in through the user repo taken from the app context. It stores the
 * resulting patient type in view model state before firing, so the scenario carries the result of
 * that check.
 */
package com.taltelin.mobile.pharmacy.home

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import javax.inject.Inject

/**
 * Pharmacy Main Menu ViewModel
 */

class PharmacyMainMenuViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Sent only with the add-a-script scenario. It starts as Guest and is only ever changed to
     * Existing, so after one signed-in check it stays Existing for the life of this view model.
     */
    private var patientType: AnalyticsObject.PatientType = AnalyticsObject.PatientType.Guest

    companion object {
        const val RX_TRACKER_START_NAV_TO = "view prescription status"

        const val AUTO_REFILLS_START_NAV_TO = "auto refills"

        /**
         * Menu positions sent as listPosition, so they need to match where each entry sits in the
         * menu.
         */
        const val RX_TRACKER_MENU_INDEX = 1

        const val AUTO_REFILLS_MENU_INDEX = 4
        private const val ADD_PATIENT_MENU_INDEX = 9
    }

    /**
     * Analytics For Add A Script Button
     */
    fun analyticsAddAScript() {
        // The repo is fetched on each call rather than held, so the sign-in check reflects the
        // current state at the moment of the click.
        val repo: PharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
        if (repo.isUserPharmacySignedIn()) {
            patientType = AnalyticsObject.PatientType.Existing
        }
        // Firing after the check lets the scenario carry the updated patient type. Calling
        // fireAnalyticsFor(AddAScriptStart) directly skips the check and sends whatever type was
        // last stored.
        fireAnalyticsFor(PharmacyMainMenuAnalyticsEvents.AddAScriptStart)
    }

    /**
     * For firing pharmacy main menu analytics
     */
    fun fireAnalyticsFor(event: PharmacyMainMenuAnalyticsEvents) {
        // Each enum value has its own branch. A new event value needs a branch added here, or
        // nothing is sent for it.
        when (event) {
            PharmacyMainMenuAnalyticsEvents.NavToRxTracker -> {
                analyticsManager.sendScenarioAnalytics(
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.MyPrescriptions,
                        componentName = ComponentName.MyPrescriptions,
                        usageContext = UsageContext.Custom(RX_TRACKER_START_NAV_TO),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        listPosition = RX_TRACKER_MENU_INDEX
                    )
                )
            }
            // This matches the rx tracker branch except for the usage context text and the list
            // position, 4 instead of 1.
            PharmacyMainMenuAnalyticsEvents.NavToAutoRefills -> {
                analyticsManager.sendScenarioAnalytics(
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.MyPrescriptions,
                        componentName = ComponentName.MyPrescriptions,
                        usageContext = UsageContext.Custom(AUTO_REFILLS_START_NAV_TO),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        listPosition = AUTO_REFILLS_MENU_INDEX
                    )
                )
            }
            // Unlike the navigation branches, this one reports the add-script page and includes
            // the patient type.
            PharmacyMainMenuAnalyticsEvents.AddAScriptStart -> {
                analyticsManager.sendScenarioAnalytics(
                    AddAScriptStartScenario(
                        pageName = AnalyticsPageName.Rx.AddScript,
                        componentName = AddAScriptStartComponent.MyPrescriptions,
                        patientType = patientType
                    )
                )
            }
        }
    }

    /**
     * Fires analytics when the `Add Patient` button is clicked
     * @param usageContext usage context sent with the event
     * @param exitLink link through which the user leaves the app
     */
    fun fireAddPatientAnalytics(usageContext: String, exitLink: String) {

        // This is the only scenario here marked as leaving the app. It carries the caller's exit
        // link and uses the private fixed position 9.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.MyPrescriptions,
                componentName = ComponentName.MyPrescriptions,
                usageContext = UsageContext.Custom(usageContext),
                exitApp = StartNavigateExitApp.IsLeavingApp(exitLink),
                listPosition = ADD_PATIENT_MENU_INDEX
            )
        )
    }

    /**
     * For Pharmacy Enrollment Analytics
     */
    fun firePharmacyEnrollmentAnalytics() {
        // Reports the start of account creation, with My Prescriptions given as the destination
        // page.
        analyticsManager.sendScenarioAnalytics(
            CreateAccountStartScenario(
                componentName = ComponentName.MyPrescriptions,
                destination = AnalyticsPageName.Rx.MyPrescriptions
            )
        )
    }
}

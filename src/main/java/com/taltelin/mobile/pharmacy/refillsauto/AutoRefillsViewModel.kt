/*
 * Turns auto-refill screen events into analytics scenarios sent through AnalyticsManager, with
 * exactly one sendScenarioAnalytics call per event. Callers either use the wrapper methods or pass
 * an event to fireAnalyticsFor directly. The only shared state is numberOfEnrolledRx, which the
 * UpdatePrefToRx branch reads, so analyticsAutoRefillsUpdatePref must set it before that event is
 * built. Enrollment completion also marks the default pharmacy profile as enrolled before
 * reporting.
 */
package com.taltelin.mobile.pharmacy.refillsauto

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import javax.inject.Inject

class AutoRefillsViewModel
@Inject
constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    // Starts at 0 and keeps the last value given to analyticsAutoRefillsUpdatePref, so a direct
    // fireAnalyticsFor(UpdatePrefToRx) reuses that count.
    private var numberOfEnrolledRx: Int = 0

    // Chooses the page-view event from enrollment state: true reports the AutoRefills page and
    // false reports AutoRefillsUnenrolled.
    fun analyticsAutoRefillsInit(isEnrolled: Boolean) {
        if (isEnrolled) {
            fireAnalyticsFor(AutoRefillsAnalyticsEvents.InitEnrolled)
        } else {
            fireAnalyticsFor(AutoRefillsAnalyticsEvents.InitUnenrolled)
        }
    }

    // Stores the count first, because the UpdatePrefToRx branch reads the field instead of taking
    // a parameter. For example, passing 3 sends PharmacyAndWellness(3).
    fun analyticsAutoRefillsUpdatePref(numEnrolledRx: Int) {
        numberOfEnrolledRx = numEnrolledRx
        fireAnalyticsFor(AutoRefillsAnalyticsEvents.UpdatePrefToRx)
    }

    fun analyticsAutoRefillsEnrollComplete() {
        // If the repo has no default profile, the ?. call skips the update, but the event below
        // still fires.
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).defaultProfile?.setEnrolledForAutoRefill(true)
        fireAnalyticsFor(AutoRefillsAnalyticsEvents.EnrollComplete)
    }

    // No wrapper method here covers NavToEnroll, InitEnroll or NavToPharmSelector, so those events
    // arrive only through direct calls.
    fun fireAnalyticsFor(event: AutoRefillsAnalyticsEvents) {
        when (event) {
            AutoRefillsAnalyticsEvents.InitUnenrolled -> {
                analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.AutoRefillsUnenrolled))
            }

            AutoRefillsAnalyticsEvents.InitEnrolled -> {
                analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.AutoRefills))
            }

            AutoRefillsAnalyticsEvents.UpdatePrefToRx -> {
                analyticsManager.sendScenarioAnalytics(
                    UpdatePreferencesScenario(
                        currentPage = AnalyticsPageName.Rx.AutoRefills,
                        componentName = UpdatePreferencesComponent.AutoRefill,
                        preferenceUpdate = AnalyticsObject.AccountSection.PharmacyAndWellness(numberOfEnrolledRx)
                    )
                )
            }

            // Both navigation events send a companion link label as custom usage context and mark
            // the navigation as staying inside the app.
            AutoRefillsAnalyticsEvents.NavToEnroll -> {
                analyticsManager.sendScenarioAnalytics(
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.AutoRefillsUnenrolled,
                        componentName = ComponentName.AutoRefill,
                        usageContext = UsageContext.Custom(START_NAV_TO_ENROLL_LINK_TEXT),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp
                    )
                )
            }

            AutoRefillsAnalyticsEvents.InitEnroll -> {
                analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.AutoRefillsEnroll))
            }

            AutoRefillsAnalyticsEvents.NavToPharmSelector -> {
                analyticsManager.sendScenarioAnalytics(
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Rx.AutoRefillsEnroll,
                        componentName = ComponentName.AutoRefill,
                        usageContext = UsageContext.Custom(START_NAV_TO_PHARMACY_LINK_TEXT),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp
                    )
                )
            }

            // Reports on the AutoRefillsEnroll page, the same page used by InitEnroll and
            // NavToPharmSelector.
            AutoRefillsAnalyticsEvents.EnrollComplete -> {
                analyticsManager.sendScenarioAnalytics(
                    EnrollScenario(
                        componentName = EnrollComponent.AutoRefill,
                        currentPage = AnalyticsPageName.Rx.AutoRefillsEnroll,
                    )
                )
            }
        }
    }

    companion object {
        /**
         * These labels are sent verbatim as usage context text, so editing them changes the
         * reported analytics values.
         */
        const val START_NAV_TO_ENROLL_LINK_TEXT = "enroll now"
        const val START_NAV_TO_PHARMACY_LINK_TEXT = "view pharmacy"
    }
}

package com.taltelin.mobile.home.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectCategoryScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * View model the home screen's sections share through the home activity: the shop all
 * departments section's analytics and the choice of search screen.
 */
class HomeActivityViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val toggles: Toggles
) : ViewModel() {

    /**
     * Whether a category opens in the base search screen rather than in the category search
     * screen; read on every call, so a toggle change shows up on the next one.
     */
    fun shouldMergeCategoryAndBaseSearchActivities(): Boolean =
        toggles[Toggle.MergeCategoryAndBaseSearchActivities].isEnabled

    /**
     * Sends the start navigate event for leaving home for the full department list.
     * @param usageContext the text of the link the shopper tapped
     */
    fun sendAnalyticsForNavigateToViewAllDepartments(usageContext: String) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.AllDepartmentSearch,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Sends the select category event for a department picked on home.
     * @param index the zero-based position of the department; the event's is one-based
     * @param categoryName the department's name
     */
    fun sendSelectCategoryAnalytics(index: Int, categoryName: String) {
        analyticsManager.sendScenarioAnalytics(
            SelectCategoryScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.AllDepartmentSearch,
                itemIndex = index + 1,
                departmentName = categoryName
            )
        )
    }
}

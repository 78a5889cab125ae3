/*
 * Builds a StartNavigateScenario for each navigation and hands it straight to the injected
 * AnalyticsManager through sendScenarioAnalytics. The two entry points differ mainly in the
 * exit-app marker. Internal events always pass IsNotLeavingApp, while external events pass
 * IsLeavingApp carrying the destination URL. Nothing is stored between calls apart from the
 * injected manager.
 */
package com.taltelin.mobile.ui.navigation.analytics

import com.adobe.mobile.Visitor
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Helpers for sending analytics from the navigate flow.
 */
class NavigateAnalyticsHelper @Inject constructor(private val analyticsManager: AnalyticsManager) {

    /**
     * Used to post internal Navigate analytics events.
     */
    fun postStartNavigateEvent(
        usageContext: UsageContext,
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        itemIndex: Int
    ) = analyticsManager.sendScenarioAnalytics(
        StartNavigateScenario(
            pageName,
            componentName,
            usageContext,
            StartNavigateExitApp.IsNotLeavingApp,
            itemIndex,
            if (componentName == ComponentName.ExitStoreModal) {
                // The final argument repeats usageContext only when the component is
                // ExitStoreModal; every other component passes null there.
                usageContext
            } else {
                null
            }
        )
    )

    /**
     * Used to post external Navigate analytics events.
     */
    fun postExternalLinkEvent(
        usageContext: String,
        componentName: ComponentName,
        url: String?,
        pageName: AnalyticsPageName,
        itemIndex: Int
    ) {
        // A null url becomes an empty string, so IsLeavingApp always receives a non-null value.
        // Otherwise the Adobe Visitor SDK appends its visitor identifiers to the link.
        val appendedUrl = if (url != null) {
            Visitor.appendToURL(url)
        } else {
            ""
        }
        // The plain usageContext string is wrapped in UsageContext.Custom here, unlike the
        // internal event, which takes a typed context.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsLeavingApp(appendedUrl),
                itemIndex
            )
        )
    }
}

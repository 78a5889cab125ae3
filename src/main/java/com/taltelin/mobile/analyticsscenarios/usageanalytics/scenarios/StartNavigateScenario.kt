package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started navigating from a page, by a component, for a usage context.
 *
 * @property listPosition one-based position of the tapped entry in its list, when it has one.
 * @property previousUsageContext the usage context the navigation continues, when it continues one.
 */
data class StartNavigateScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usageContext: UsageContext,
    @JvmField val exitApp: StartNavigateExitApp,
    @JvmField val listPosition: Int? = null,
    @JvmField val previousUsageContext: UsageContext? = null
) : Scenario {
    companion object {
        /**
         * Under the best customer connect screen's names; its cart id promo code and root source
         * are never set and not sent.
         */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ComponentName,
            useCaseName: UsageContext,
            isNavigatingOutsideOfApp: StartNavigateExitApp,
            cartIdPromoCode: String?,
            rootSource: String?
        ) = StartNavigateScenario(pageName, componentName, useCaseName, isNavigatingOutsideOfApp)
    }
}

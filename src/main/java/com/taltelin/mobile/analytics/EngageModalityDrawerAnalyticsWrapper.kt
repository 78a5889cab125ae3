package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject

/**
 * Reports the modality drawer opened for a product the active modality does not offer, so the
 * shopper can pick another way to get it.
 */
class EngageModalityDrawerAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The drawer opened from [componentName] of [pageName] for [product], the [index]th (from
     * zero) of its list; [categoryOrTermName] names the category or search term listed, if any.
     */
    fun sendExpandModalityAnalytics(
        pageName: AnalyticsPageName,
        product: EnrichedProduct,
        index: Int,
        componentName: ComponentName,
        categoryOrTermName: String? = null
    ) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = UsageContext.Custom(
                    listOfNotNull(EXPAND_MODALITY, categoryOrTermName, product.upc).joinToString(":")
                ),
                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                listPosition = index + 1
            )
        )
    }

    private companion object {
        const val EXPAND_MODALITY = "expand modality"
    }
}

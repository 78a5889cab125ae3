/*
 * Holds the result of an add-all action for a screen to show. A caller pushes the unavailable
 * products and the added and leftover counts through setData, and each show flag re-reads those
 * stored values on every access. Until setData runs, the list is empty and both counts are zero,
 * so every flag is false. navigateOut only records a telemetry event, and the modality name is
 * read from the injected selectors on each call.
 */
package com.taltelin.mobile.mypurchases.addallresult

import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.activeModalityType
import javax.inject.Inject

class AddAllResultViewModel @Inject constructor(
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    var unavailableItems: List<ProductViewModel> = emptyList()
    var totalAdded = 0
    var totalLeftover = 0

    fun setData(unavailableItems: List<ProductViewModel>, totalAdded: Int, totalLeftover: Int) {
        this.unavailableItems = unavailableItems
        this.totalAdded = totalAdded
        this.totalLeftover = totalLeftover
    }

    /**
     * Records a start-navigate event marked as not leaving the app. It performs no navigation
     * itself.
     */
    fun navigateOut() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.UnavailableItemsAfterAddAllEvent,
                ComponentName.UnavailableItems,
                UsageContext.Custom(NAVIGATE_OUT_USAGE_CONTEXT),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    val showItemsAdded: Boolean
        get() = totalAdded > 0

    val showLeftoverCallout: Boolean
        get() = totalLeftover > 0

    /**
     * True when either count is positive. For example, with totalAdded 0 and totalLeftover 2,
     * showItemsAdded is false but this flag is true.
     */
    val showSuccessful: Boolean
        get() = showItemsAdded || showLeftoverCallout

    val showUnavailableItems: Boolean
        get() = unavailableItems.isNotEmpty()

    fun getCurrentModalityName(): String {
        return lafSelectors.activeModalityType.displayName
    }

    companion object {
        private const val NAVIGATE_OUT_USAGE_CONTEXT = "okay got it"
    }
}

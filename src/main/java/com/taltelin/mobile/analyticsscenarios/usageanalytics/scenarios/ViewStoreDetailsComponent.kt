/*
 * Names where store details were opened from, each case mapped to its tracked component name. The
 * fuel and store cases also carry a store search view.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Where store details were opened from.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewStoreDetailsComponent(val value: ComponentName) {
    object OrderAheadFreshStoreDetails : ViewStoreDetailsComponent(ComponentName.OrderAheadFreshStoreDetails)

    /**
     * A data class, so two Fuel cases are unequal when their store search views differ.
     */
    data class Fuel(val storeSearchView: AnalyticsObject.StoreSearchView) : ViewStoreDetailsComponent(ComponentName.Fuel)

    data class Stores(val storeSearchView: AnalyticsObject.StoreSearchView) : ViewStoreDetailsComponent(ComponentName.Stores)
}

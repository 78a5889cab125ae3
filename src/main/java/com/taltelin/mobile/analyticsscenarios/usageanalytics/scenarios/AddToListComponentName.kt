/*
 * Names where an item was added to a list. Every object holds only the inherited value, so
 * reflection finds just getValue. Each object is therefore sent as its ComponentName converted by
 * toParameterValue, not as the object's own name.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where an item was added to a list.
 *
 * @property value analytics system tracked component name
 */
sealed class AddToListComponentName(val value: ComponentName) {
    object AllDepartmentSearch : AddToListComponentName(ComponentName.AllDepartmentSearch)

    object BrowseProducts : AddToListComponentName(ComponentName.BrowseProducts)

    object InternalSearch : AddToListComponentName(ComponentName.InternalSearch)

    object Leftovers : AddToListComponentName(ComponentName.Leftovers)

    object ListSearch : AddToListComponentName(ComponentName.ListSearch)

    object OrderDetails : AddToListComponentName(ComponentName.OrderDetails)

    object PredictiveSearch : AddToListComponentName(ComponentName.PredictiveSearch)

    object ProductDetails : AddToListComponentName(ComponentName.ProductDetails)

    object RecentItems : AddToListComponentName(ComponentName.RecentItems)

    /**
     * An object added here with a property of its own would instead go out as a map holding that
     * property and value.
     */
    object ScannedItems : AddToListComponentName(ComponentName.ScannedItems)
}

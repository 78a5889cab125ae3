package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a store was selected.
 *
 * @property value analytics system tracked component name
 */
sealed class SelectStoreComponent(val value: ComponentName) {
    object StorelinksLastShopped : SelectStoreComponent(ComponentName.StorelinksLastShopped)

    object StorelinksPreviouslySelected : SelectStoreComponent(ComponentName.StorelinksPreviouslySelected)

    object Stores : SelectStoreComponent(ComponentName.Stores)
}

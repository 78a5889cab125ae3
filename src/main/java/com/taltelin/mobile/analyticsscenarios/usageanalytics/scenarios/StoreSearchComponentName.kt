package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where stores were searched.
 *
 * @property value analytics system tracked component name
 */
sealed class StoreSearchComponentName(val value: ComponentName) {
    object Fuel : StoreSearchComponentName(ComponentName.Fuel)

    object Stores : StoreSearchComponentName(ComponentName.Stores)
}

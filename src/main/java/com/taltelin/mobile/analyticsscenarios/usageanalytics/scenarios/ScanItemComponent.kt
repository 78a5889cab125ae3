package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where an item was scanned.
 *
 * @property value analytics system tracked component name
 */
sealed class ScanItemComponent(val value: ComponentName) {
    object ScanBagGo : ScanItemComponent(ComponentName.ScanBagGo)

    object ScanCode : ScanItemComponent(ComponentName.ScanCode)
}

package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Components whose impressions are tracked.
 *
 * @property value analytics system tracked component name
 */
sealed class MakeAGoodImpressionComponent(val value: ComponentName) {
    object Espot : MakeAGoodImpressionComponent(ComponentName.Espot)
}

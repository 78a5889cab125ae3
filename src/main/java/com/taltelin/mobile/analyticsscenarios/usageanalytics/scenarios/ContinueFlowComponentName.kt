package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Flows the user can continue.
 *
 * @property value analytics system tracked component name
 */
sealed class ContinueFlowComponentName(val value: ComponentName) {
    object OnboardingStoreMode : ContinueFlowComponentName(ComponentName.OnboardingStoreMode)

    data class Easyfill(val numberOfRx: Int) : ContinueFlowComponentName(ComponentName.Easyfill)
}

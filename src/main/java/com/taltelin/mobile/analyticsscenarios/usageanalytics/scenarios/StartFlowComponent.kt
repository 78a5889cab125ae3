/*
 * Lists flows whose start can be reported, each wrapping the ComponentName of the same name as its
 * value. StartFlowScenario takes one of these objects rather than a raw ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Flows the user can start.
 *
 * @property value analytics system tracked component name
 */
sealed class StartFlowComponent(val value: ComponentName) {
    object Easyfill : StartFlowComponent(ComponentName.Easyfill)

    object OnboardingStoreMode : StartFlowComponent(ComponentName.OnboardingStoreMode)

    object OrderDetails : StartFlowComponent(ComponentName.OrderDetails)

    object SecurityQuestions : StartFlowComponent(ComponentName.SecurityQuestions)

    object WeighItems : StartFlowComponent(ComponentName.WeighItems)
}

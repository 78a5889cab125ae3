/*
 * Each case fixes in value the ComponentName reported for a completed flow, and the data cases
 * also carry details of that flow.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Flows the user can complete.
 *
 * @property value analytics system tracked component name
 */
sealed class CompleteFlowComponent(val value: ComponentName) {
    object OnboardingStoreMode : CompleteFlowComponent(ComponentName.OnboardingStoreMode)

    /**
     * Carries the prescription count and whether pickup is as soon as possible.
     */
    data class Easyfill(val numberOfRx: Int, val pickupTimeAsap: Boolean) : CompleteFlowComponent(ComponentName.Easyfill)

    data class SecurityQuestions(val customerLockedOut: CustomerLockedOut) : CompleteFlowComponent(ComponentName.SecurityQuestions)
}

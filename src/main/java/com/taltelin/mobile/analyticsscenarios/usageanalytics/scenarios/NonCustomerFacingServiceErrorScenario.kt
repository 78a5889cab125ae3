package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A service failed without the user being told.
 */
data class NonCustomerFacingServiceErrorScenario(
    @JvmField val errorObjects: List<ErrorObject.NonCustomerFacingError>
) : Scenario

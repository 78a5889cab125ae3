/*
 * Wraps one experiment error into a NonCustomerFacingServiceErrorScenario holding a single error
 * item, whose message is always the NetworkConnection category whatever the code.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import javax.inject.Inject

class ScenarioFactory @Inject constructor() {
    /**
     * Code values go out as decimal text, so EXPERIMENT_NOT_FOUND becomes "307", and the
     * experiment id is carried in logSpecific.
     */
    internal fun getNonCustomerFacingServiceErrorScenario(
        errorCode: ErrorCode,
        experimentId: String
    ) =
        NonCustomerFacingServiceErrorScenario(
            listOf(
                ErrorObject.NonCustomerFacingError(
                    message = AnalyticsObject.ErrorCategory.NetworkConnection,
                    nonCustomerFacingCategory = "mobilecommunications/Abacus",
                    errorCode = errorCode.value.toString(),
                    logSpecific = experimentId
                )
            )
        )
}

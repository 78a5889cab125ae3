package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario

import kotlin.collections.listOf

/**
 * Builds Customer Facing Service Error Scenario Analytic.
 * @param errorDescription The description of the error.
 * @param endpoint The endpoint that failed.
 * @param responseCode The response code the service described by the endpoint returned.
 */
suspend fun sendServiceErrorsAnalytic(
    errorDescription: String?,
    endpoint: String,
    responseCode: String
): CustomerFacingServiceErrorScenario {
    // A null description becomes an empty string because the error object takes a non-null
    // description; the endpoint and response code pass through unchanged as a single error in the
    // list.
    return CustomerFacingServiceErrorScenario(
        ses = ComponentName.ScanBagGo,
        pageName = AnalyticsPageName.ScanBagGo.SubmitOrder,
        errorObjects = listOf(
            ErrorObject.CustomerFacingError(
                errorType = AnalyticsObject.ErrorCategory.ScanBagGo,
                errorDescription = errorDescription ?: "",
                errorUrl = endpoint,
                errorResponseCode = responseCode
            )
        )
    )
}

/*
 * Records a failed network call as a customer-facing service error through the injected Telemeter.
 * Each call builds one scenario holding a single Exchange-category error and records it right
 * away; no state is kept between calls.
 */
package com.taltelin.mobile.vendorinbox

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import javax.inject.Inject

class VendorInboxAnalytics @Inject constructor(
    val telemeter: Telemeter
) {
    /**
     * All three parameters are Strings passed through unchanged to description, endpointUrl and
     * errorCode, so swapped arguments still compile but land in the wrong fields.
     */
    fun trackNetworkFailure(description: String, endpoint: String, code: String) {
        // Component, category and page are fixed, so every failure reported here is attributed to
        // the same page whatever the endpoint.
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = ComponentName.SellerMessaging,
                errorObjects = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Exchange,
                        description = description,
                        endpointUrl = endpoint,
                        errorCode = code
                    )
                ),
                analyticsPageName = AnalyticsPageName.Exchange.SellerMessagingWithinRefundReview
            )
        )
    }
}

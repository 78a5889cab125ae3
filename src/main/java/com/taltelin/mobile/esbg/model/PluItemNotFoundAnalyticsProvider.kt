/*
 * Builds a customer-facing service error analytics scenario for the scanner page. It is tagged
 * with the ScanItem component and the ScanBagGoManualLookup category, and carries the given error
 * message as its description.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import kotlin.collections.listOf

internal class PluItemNotFoundAnalyticsProvider(private val errorMessage: String) {
    /**
     * Each call wraps the message in exactly one CustomerFacingError object, whose two trailing
     * positional arguments are null. The shape matches the user-constraint provider, but the
     * scenario and error types differ.
     */
    operator fun invoke() = CustomerFacingServiceErrorScenario(
        componentName = ComponentName.ScanItem,
        pageName = AnalyticsPageName.Search.Scanner,
        objects = listOf(
            ErrorObject.CustomerFacingError(
                category = AnalyticsObject.ErrorCategory.ScanBagGoManualLookup,
                description = errorMessage,
                null,
                null
            )
        )
    )
}

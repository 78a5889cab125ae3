/*
 * Builds a user-constraint error analytics scenario for the scanner page. The scenario uses the
 * ScanItem component and the ScanBagGoManualLookup error category, and carries the description
 * passed to the constructor. Callers create the provider with that text and then invoke it like a
 * function.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import kotlin.collections.listOf

internal class BadPluEntryAnalyticsProvider(private val description: String) {
    /**
     * Each call returns a new scenario that holds exactly one error object. Its two trailing
     * positional arguments are passed as null.
     */
    operator fun invoke() = UserConstraintErrorScenario(
        componentName = ComponentName.ScanItem,
        pageName = AnalyticsPageName.Search.Scanner,
        objects = listOf(
            ErrorObject.UserConstraint(
                category = AnalyticsObject.ErrorCategory.ScanBagGoManualLookup,
                description = description,
                null,
                null
            )
        )
    )
}

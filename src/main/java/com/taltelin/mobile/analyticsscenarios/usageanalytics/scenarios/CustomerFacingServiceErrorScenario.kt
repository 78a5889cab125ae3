package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A service failed and the user was told.
 */
data class CustomerFacingServiceErrorScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val errorObjects: List<ErrorObject.CustomerFacingError>
) : Scenario {

    /** Under the pharmacy analytics' names. */
    constructor(
        page: AnalyticsPageName,
        component: ComponentName,
        errors: List<ErrorObject.CustomerFacingError>
    ) : this(componentName = component, pageName = page, errorObjects = errors)

    companion object {
        /** Under the search analytics' names. */
        operator fun invoke(
            componentName: ComponentName,
            pageName: AnalyticsPageName,
            errors: List<ErrorObject.CustomerFacingError>
        ) = CustomerFacingServiceErrorScenario(componentName = componentName, pageName = pageName, errorObjects = errors)

        /** Under the reservation analytics' names. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            component: ComponentName,
            errorObject: List<ErrorObject.CustomerFacingError>
        ) = CustomerFacingServiceErrorScenario(componentName = component, pageName = pageName, errorObjects = errorObject)
    }
}

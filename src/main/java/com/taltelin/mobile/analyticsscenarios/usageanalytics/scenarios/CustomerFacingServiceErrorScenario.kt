/*
 * Records a customer-facing service failure as one component, one page and a list of
 * CustomerFacingError objects. Besides the primary constructor, there are three secondary
 * constructors and three companion invoke overloads. Each takes the same three values in another
 * order or under other parameter names and forwards them to the primary constructor unchanged.
 * Whichever one is called, the resulting fields are therefore the same.
 */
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

    /** Under the order ahead analytics' names. */
    constructor(
        errorObjects: List<ErrorObject.CustomerFacingError>,
        componentName: ComponentName,
        analyticsPageName: AnalyticsPageName
    ) : this(componentName = componentName, pageName = analyticsPageName, errorObjects = errorObjects)

    /** Under the scan-bag-go submit order's names: [ses] is the component. */
    constructor(
        pageName: AnalyticsPageName,
        errorObjects: List<ErrorObject.CustomerFacingError>,
        ses: ComponentName
    ) : this(componentName = ses, pageName = pageName, errorObjects = errorObjects)

    /**
     * Each overload here lists the same three types in the same order as one of the constructors
     * above and differs only in its parameter names. For example, invoke(pageName, component,
     * errorObject) matches the constructor (page, component, errors). A call that names its
     * arguments therefore picks an overload by those names, and each invoke stores its list as
     * errorObjects.
     */
    companion object {
        /** Under the scan-bag-go names. */
        operator fun invoke(
            objects: List<ErrorObject.CustomerFacingError>,
            componentName: ComponentName,
            pageName: AnalyticsPageName
        ) = CustomerFacingServiceErrorScenario(componentName = componentName, pageName = pageName, errorObjects = objects)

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

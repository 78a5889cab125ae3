package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * What the user entered or did was not accepted.
 */
data class UserConstraintErrorScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val errorObjects: List<ErrorObject.UserConstraint>
) : Scenario {

    /** Under the order ahead analytics' names; the errors other than user constraints are not sent. */
    constructor(
        analyticsPageName: AnalyticsPageName,
        componentName: ComponentName,
        listOfErrors: List<ErrorObject>
    ) : this(componentName, analyticsPageName, listOfErrors.filterIsInstance<ErrorObject.UserConstraint>())

    /** Under the scan-bag-go names [objects] for the constraints. */
    constructor(
        pageName: AnalyticsPageName,
        objects: List<ErrorObject.UserConstraint>,
        componentName: ComponentName
    ) : this(componentName, pageName, objects)

    companion object {
        /** Under the name [errors] for the constraints. */
        operator fun invoke(
            componentName: ComponentName,
            pageName: AnalyticsPageName,
            errors: List<ErrorObject.UserConstraint>
        ) = UserConstraintErrorScenario(componentName, pageName, errorObjects = errors)
    }
}

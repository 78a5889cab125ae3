package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started navigating from a page, by a component, for a usage context.
 *
 * @property listPosition one-based position of the tapped entry in its list, when it has one.
 * @property previousUsageContext the usage context the navigation continues, when it continues one.
 */
data class StartNavigateScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usageContext: UsageContext,
    @JvmField val exitApp: StartNavigateExitApp,
    @JvmField val listPosition: Int? = null,
    @JvmField val previousUsageContext: UsageContext? = null
) : Scenario {
    companion object {
        /**
         * Under the best customer connect screen's names; its cart id promo code and root source
         * are never set and not sent.
         */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ComponentName,
            useCaseName: UsageContext,
            isNavigatingOutsideOfApp: StartNavigateExitApp,
            cartIdPromoCode: String?,
            rootSource: String?
        ) = StartNavigateScenario(pageName, componentName, useCaseName, isNavigatingOutsideOfApp)

        /** Under the search analytics' names: [itemIndex] is the list position. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ComponentName,
            usageContext: UsageContext,
            isApplicationLeaving: StartNavigateExitApp,
            itemIndex: Int? = null,
            previousStartNavigateContext: UsageContext? = null
        ) = StartNavigateScenario(pageName, componentName, usageContext, isApplicationLeaving, itemIndex, previousStartNavigateContext)

        /** Under the FAQ screens' names: the target app's page, component, context and location. */
        operator fun invoke(
            appView: AnalyticsPageName,
            tgtAppName: ComponentName,
            tgtAppContext: UsageContext,
            tgtAppLocation: StartNavigateExitApp,
            pageClickLocation: Int?
        ) = StartNavigateScenario(appView, tgtAppName, tgtAppContext, tgtAppLocation, pageClickLocation)

        /** Under the in-store onboarding's names; the page number is the position in the pages. */
        operator fun invoke(
            component: ComponentName,
            screen: AnalyticsPageName,
            usageContext: UsageContext,
            isLeavingApp: StartNavigateExitApp,
            pageNumber: Int? = null
        ) = StartNavigateScenario(screen, component, usageContext, isLeavingApp, pageNumber)

        /** Under the push enrollment's names: whether the navigation leaves the app. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ComponentName,
            usageContext: UsageContext,
            isLeavingApp: StartNavigateExitApp
        ) = StartNavigateScenario(pageName, componentName, usageContext, isLeavingApp, null)

        /** Under the order ahead analytics' names: [position] is the one-based list position. */
        operator fun invoke(
            analyticsPageName: AnalyticsPageName,
            componentName: ComponentName,
            usageContext: UsageContext,
            leavingApp: StartNavigateExitApp,
            position: Int
        ) = StartNavigateScenario(analyticsPageName, componentName, usageContext, leavingApp, position)

        /** Under the scan-bag-go order confirmation's names: the interaction is the usage context. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            interactionType: UsageContext,
            componentName: ComponentName,
            shouldLeaveTheApp: StartNavigateExitApp
        ) = StartNavigateScenario(pageName, componentName, interactionType, shouldLeaveTheApp, null)

        /** As above, with the tapped link sent as the usage context it continues. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            interactionType: UsageContext,
            componentName: ComponentName,
            shouldLeaveTheApp: StartNavigateExitApp,
            linkPosition: UsageContext?
        ) = StartNavigateScenario(pageName, componentName, interactionType, shouldLeaveTheApp, null, linkPosition)
    }

    /** Under the scan-bag-go names: the page navigated from and whether it leaves the app. */
    constructor(
        component: ComponentName,
        page: AnalyticsPageName,
        usageContext: UsageContext,
        exitApp: StartNavigateExitApp
    ) : this(page, component, usageContext, exitApp, null)

    /** Under the check-in analytics' names: the page navigated from and whether it leaves the app. */
    constructor(
        sourcePage: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        leaveApp: StartNavigateExitApp
    ) : this(sourcePage, componentName, usageContext, leaveApp, null)

    /** Under the on-my-way scenarios' names, with the tapped item's one-based number. */
    constructor(
        pageName: AnalyticsPageName,
        component: ComponentName,
        usageContext: UsageContext,
        startNavigateExitApp: StartNavigateExitApp,
        intShoppingItemNumber: Int? = null
    ) : this(pageName, component, usageContext, startNavigateExitApp, intShoppingItemNumber, null)
}

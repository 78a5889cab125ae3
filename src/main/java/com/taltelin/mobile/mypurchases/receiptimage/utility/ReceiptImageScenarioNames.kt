package com.taltelin.mobile.mypurchases.receiptimage.utility

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario

// The scenarios under the names the receipt image analytics give their parts.

/** The page [name] shown. */
internal fun InitAppScenario(name: AnalyticsPageName) = InitAppScenario(pageName = name)

/** Something shared, as [shareType], from the page [name]. */
internal fun ShareItemsScenario(shareType: AnalyticsObject.ShareEventType, name: AnalyticsPageName) =
    ShareItemsScenario(shareEventType = shareType, pageName = name)

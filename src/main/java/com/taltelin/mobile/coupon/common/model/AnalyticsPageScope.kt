package com.taltelin.mobile.coupon.common.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * The page and the component on it where an analytics event takes place.
 */
interface AnalyticsPageScope {
    val pageName: AnalyticsPageName
    val componentName: ComponentName
}

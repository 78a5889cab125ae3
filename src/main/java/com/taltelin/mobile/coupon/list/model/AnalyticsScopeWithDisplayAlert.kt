package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/** A page where coupon alerts are shown, and the component an alert is reported under. */
interface AnalyticsScopeWithDisplayAlert : AnalyticsPageScope {
    val displayAlertComponentName: ComponentName
}

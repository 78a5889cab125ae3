/*
 * Extends the analytics page scope with a view-order-details component, so one scope value also
 * supplies that component.
 */
package com.taltelin.mobile.postorder.util

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

public interface AnalyticsScopeWithViewOrderDetails : AnalyticsPageScope {
    public val viewOrderDetailsComponent: ViewOrderDetailsComponent
}

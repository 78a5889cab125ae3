package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * Contains the various analytics scopes for recent items
 */
sealed class RecentItemsAnalyticsScope(
    override val pageName: AnalyticsPageName,
    override val componentName: ComponentName
) : AnalyticsPageScope {

    /** analytics scope for recent items in my purchases */
    object MyPurchases : RecentItemsAnalyticsScope(AnalyticsPageName.OrderHistory.RecentItems, ComponentName.RecentItems)
    /** analytics scope for recent items in modify order */
    object Modify : RecentItemsAnalyticsScope(AnalyticsPageName.ModifyOrder.AddItemsToOrder, ComponentName.AddItemsToOrder)
}

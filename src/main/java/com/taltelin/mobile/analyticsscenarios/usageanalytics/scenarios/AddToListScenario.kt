package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Items were added to a list.
 */
data class AddToListScenario(
    @JvmField val addToListEvent: AddToListEvent,
    @JvmField val componentName: AddToListComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val products: List<ProductValueBuilder.AddToListProduct>,
    @JvmField val search: AddToListSearch,
    @JvmField val filter: AddToListFilter,
    @JvmField val postOrder: AddToListPostOrder,
    @JvmField val weeklyAd: AddToListWeeklyAd,
    @JvmField val coupons: List<CouponValueBuilder.AddToListCoupon>? = null,
    @JvmField val index: AnalyticsObject.Index? = null,
    @JvmField val searchEngineRank: Int? = null
) : Scenario

/*
 * Records items added to a list as a Scenario whose parameters are read from its JvmField fields;
 * coupons, index and searchEngineRank are sent only when not null. The secondary constructor takes
 * the search engine's rank as a Long and narrows it with toInt, which keeps only the low 32 bits,
 * so 4294967297 is sent as 1. A call with an Int rank reaches the primary constructor instead.
 */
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
) : Scenario {

    /** Under the product builder's names; it gives the search engine's rank as a Long. */
    constructor(
        addToListEvent: AddToListEvent,
        component: AddToListComponentName,
        pageName: AnalyticsPageName,
        itemType: List<ProductValueBuilder.AddToListProduct>,
        searchInfo: AddToListSearch,
        filter: AddToListFilter,
        postOrder: AddToListPostOrder,
        weeklyAd: AddToListWeeklyAd,
        coupons: List<CouponValueBuilder.AddToListCoupon>?,
        index: AnalyticsObject.Index?,
        searchEngineRank: Long?
    ) : this(
        addToListEvent = addToListEvent,
        componentName = component,
        pageName = pageName,
        products = itemType,
        search = searchInfo,
        filter = filter,
        postOrder = postOrder,
        weeklyAd = weeklyAd,
        coupons = coupons,
        index = index,
        searchEngineRank = searchEngineRank?.toInt()
    )

    /**
     * Stands in for a constructor taking ten arguments, one fewer than the primary, and always
     * passes null for coupons, so events built this way carry no coupons parameter. The ninth
     * argument is an Index rather than a coupon list, and that is what steers a ten-argument call
     * here. coupon2CartValue fills postOrder, coupon2ListValue fills weeklyAd, empathyClick fills
     * index and webRank fills searchEngineRank.
     */
    companion object {
        /** Under the search analytics' names; [empathyClick] is the product's one-based index. */
        operator fun invoke(
            addToListEvent: AddToListEvent,
            componentName: AddToListComponentName,
            pageName: AnalyticsPageName,
            products: List<ProductValueBuilder.AddToListProduct>,
            searchModel: AddToListSearch,
            filterType: AddToListFilter,
            coupon2CartValue: AddToListPostOrder,
            coupon2ListValue: AddToListWeeklyAd,
            empathyClick: AnalyticsObject.Index?,
            webRank: Int?
        ) = AddToListScenario(
            addToListEvent, componentName, pageName, products, searchModel, filterType, coupon2CartValue,
            coupon2ListValue, null, empathyClick, webRank
        )
    }
}

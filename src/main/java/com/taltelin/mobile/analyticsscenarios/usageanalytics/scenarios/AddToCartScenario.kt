/*
 * Records items added to the cart as a Scenario whose parameters are read from its JvmField fields
 * by reflection. The four fields that default to null (coupons, position, empathyAdd2Cart,
 * searchEngineRank) are left out when null. Sealed values such as search and filter go out as maps
 * of their properties. IsFromSearch(null, Natural("milk")) becomes {searchType={searchTerm=milk,
 * value=natural}}, since the null id is dropped, while IsNotFromSearch has no properties and
 * becomes "is not from search". The secondary constructors differ only in which of coupons and
 * position they set. The first two share eight parameters, so the type of the last argument
 * decides which one runs.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Items were added to the cart.
 *
 * @property position one-based position of the item where it was added from.
 * @property searchEngineRank rank the search engine gave the item, for items from search.
 */
data class AddToCartScenario(
    @JvmField val componentName: AddToCartComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val products: List<ProductValueBuilder.AddToCartProduct>,
    @JvmField val fulfillmentBasketIDType: FulfillmentBasketIDType,
    @JvmField val search: AddToCartSearch,
    @JvmField val filter: AddToCartFilter,
    @JvmField val postOrder: AddToCartPostOrder,
    @JvmField val coupons: List<CouponValueBuilder.AddToCartCoupon>? = null,
    @JvmField val position: Int? = null,
    @JvmField val empathyAdd2Cart: EmpathyObjectValueBuilder.Add2Cart? = null,
    @JvmField val searchEngineRank: Int? = null
) : Scenario {

    /** Under the product builder's names. */
    constructor(
        component: AddToCartComponentName,
        pageName: AnalyticsPageName,
        itemType: List<ProductValueBuilder.AddToCartProduct>,
        fulfillmentBasketId: FulfillmentBasketIDType,
        searchInfo: AddToCartSearch,
        filter: AddToCartFilter,
        postOrder: AddToCartPostOrder,
        coupons: List<CouponValueBuilder.AddToCartCoupon>?
    ) : this(
        componentName = component,
        pageName = pageName,
        products = itemType,
        fulfillmentBasketIDType = fulfillmentBasketId,
        search = searchInfo,
        filter = filter,
        postOrder = postOrder,
        coupons = coupons
    )

    /** Under the order ahead analytics' names; [position] is the one-based position. */
    constructor(
        componentName: AddToCartComponentName,
        analyticsPageName: AnalyticsPageName,
        productList: List<ProductValueBuilder.AddToCartProduct>,
        basketIDType: FulfillmentBasketIDType,
        fromSearch: AddToCartSearch,
        fromFilter: AddToCartFilter,
        fromPostOrder: AddToCartPostOrder,
        position: Int?
    ) : this(
        componentName = componentName,
        pageName = analyticsPageName,
        products = productList,
        fulfillmentBasketIDType = basketIDType,
        search = fromSearch,
        filter = fromFilter,
        postOrder = fromPostOrder,
        position = position
    )

    /** Under the scan-bag-go names; [position] is the one-based position. */
    constructor(
        componentName: AddToCartComponentName,
        pageName: AnalyticsPageName,
        analyticProducts: List<ProductValueBuilder.AddToCartProduct>,
        basketId: FulfillmentBasketIDType,
        isFromSearch: AddToCartSearch,
        isFromFilter: AddToCartFilter,
        isFromPostOrder: AddToCartPostOrder,
        coupons: List<CouponValueBuilder.AddToCartCoupon>?,
        position: Int?
    ) : this(
        componentName = componentName,
        pageName = pageName,
        products = analyticProducts,
        fulfillmentBasketIDType = basketId,
        search = isFromSearch,
        filter = isFromFilter,
        postOrder = isFromPostOrder,
        coupons = coupons,
        position = position
    )

    /**
     * Lets a call written like a constructor pass the coupons before the post-order value, an
     * order the primary constructor does not accept. It then passes the arguments on in the
     * primary's order: coupon2CartValue becomes postOrder, couponModel coupons, empathyClick
     * position and webRank searchEngineRank. The seventh and eighth parameter types differ from
     * the primary's, so a call in this argument order reaches this function rather than the
     * constructor. Keep the positional call in step with the primary's parameter order, since
     * swapping two arguments of the same type, such as position and searchEngineRank, would still
     * compile.
     */
    companion object {
        /** Under the search analytics' names; [empathyClick] is the product's one-based position. */
        operator fun invoke(
            componentName: AddToCartComponentName,
            pageName: AnalyticsPageName,
            addProducts: List<ProductValueBuilder.AddToCartProduct>,
            basketId: FulfillmentBasketIDType,
            searchModel: AddToCartSearch,
            filterType: AddToCartFilter,
            couponModel: List<CouponValueBuilder.AddToCartCoupon>?,
            coupon2CartValue: AddToCartPostOrder,
            empathyClick: Int?,
            empathyAdd2Cart: EmpathyObjectValueBuilder.Add2Cart?,
            webRank: Int?
        ) = AddToCartScenario(
            componentName, pageName, addProducts, basketId, searchModel, filterType, coupon2CartValue,
            couponModel, empathyClick, empathyAdd2Cart, webRank
        )
    }
}

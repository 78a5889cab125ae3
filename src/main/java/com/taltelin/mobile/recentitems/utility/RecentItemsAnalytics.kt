/*
 * Declares the analytics events the recent items screen reports: page load, refresh, opening a
 * product, adding to cart or list, and coupon actions. isFromModify marks the modify-order context
 * for the implementation.
 */
package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

interface RecentItemsAnalytics {
    fun isFromModify()
    fun recentItemsPageLoaded()
    fun pdp(item: EnrichedProduct, position: Int)
    fun attemptRefresh()
    fun addToCartOrList(
        product: EnrichedProduct,
        action: ItemAction,
        initialAdd: Boolean,
        modality: ModalityType,
        quantity: Int,
        position: Int,
        basketId: String = "",
        orderId: String = "",

    )
    fun couponAnalytic(
        action: ProductCouponAnalyticAction,
        position: Int,
        product: EnrichedProduct,
    )
}

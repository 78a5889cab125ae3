package com.taltelin.mobile.components.product_card_coupon

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction

/**
 * Shows a product's most relevant coupon on its coupon card: a tap on the card opens (or closes) the
 * coupon's details and is reported to the listener as a view of the coupon at the product's position.
 */
class ProductCardCouponPresenter {

    /** The product whose coupon the card shows, once [init] is called. */
    var couponData: EnrichedProduct? = null
        private set

    /**
     * Binds [productCouponView] to [couponData]'s coupon; [position] is the product's position in its
     * list, reported back to [listener].
     */
    fun init(
        couponData: EnrichedProduct,
        productCouponView: ProductCardCouponView,
        position: Int,
        listener: MostRelevantCouponActionListener
    ) {
        this.couponData = couponData
        productCouponView.contentDescription = couponData.couponDetails.mostRelevantCoupon?.description
        productCouponView.setOnClickListener {
            listener.onCouponExpandCollapse(position)
            listener.onCouponAnalyticsAction(position, ProductCouponAnalyticAction.COUPON_VIEW_DETAIL)
        }
    }
}

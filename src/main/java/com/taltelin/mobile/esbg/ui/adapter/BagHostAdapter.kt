package com.taltelin.mobile.esbg.ui.adapter

import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The screen that holds a [SbgBagAdapter]: told what the shopper does to the bag's lines.
 */
interface BagHostAdapter {

    /** A coupon of [bagProduct], at [position] in the bag, was viewed or loaded. */
    fun onCouponAnalyticsAction(bagProduct: SbgEnrichedProduct, position: Int, action: ProductCouponAnalyticAction)

    /** Whether the bag may be pulled to refresh. */
    fun setRefreshEnabled(enabled: Boolean)

    /** The shopper changed [sbgProduct]'s quantity to [itemQuantity] with its stepper. */
    fun onItemQuantityChanged(adapterPosition: Int, itemQuantity: Int, sbgProduct: SbgEnrichedProduct, itemAction: ItemAction)

    /** The shopper removed the weighed (or to-be-weighed) line at [adapterPosition]. */
    fun onWeightItemRemove(adapterPosition: Int)

    /** The shopper tapped the needs-action icon of [sbgProduct]. */
    fun onActionIconClick(absolutePosition: Int, sbgProduct: SbgEnrichedProduct)

    /** Another action on a line of the bag. */
    fun onItemActionPressed(bagProduct: SbgEnrichedProduct, position: Int, action: ItemAction)
}

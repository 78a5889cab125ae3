/*
 * Builds ModifyOrder events for editing and cancelling a past order from its PurchaseDetails. The
 * fulfillment method comes from the order's modality type and the payment method from the details.
 * The bag id is stored exactly as the caller passes it.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/** Analytics Transforms */
fun ModifyOrder.Companion.buildForModifyOrder(
    basketID: String,
    cartItems: List<CartItem>,
    details: PurchaseDetails
): ModifyOrder {
    // An update on the modify-order payment page. The product list comes from the details matched
    // against the current cart items.
    return ModifyOrder(
        bagID = basketID,
        componentName = ModifyOrder.ComponentName.ModifyOrder,
        fulfillmentMethod = details.toModalityType().toAnalyticsModifyOrderFulfillmentMethod(),
        modificationType = ModifyOrder.ModificationType.UpdateOrder,
        orderNumber = details.orderNo,
        pageName = AppPageName.ModifyorderPayment,
        paymentMethod = details.analyticsModifyOrderPaymentMethod(),
        products = details.analyticsModifyOrderProductForModifyOrder(cartItems)
    )
}

/** Analytics Transform */
fun ModifyOrder.Companion.buildForCancelOrder(
    basketID: String,
    details: PurchaseDetails
): ModifyOrder {
    // A cancel from the pending order details page. Products come only from the details, since no
    // cart is involved.
    return ModifyOrder(
        bagID = basketID,
        componentName = ModifyOrder.ComponentName.OrderDetails,
        fulfillmentMethod = details.toModalityType().toAnalyticsModifyOrderFulfillmentMethod(),
        modificationType = ModifyOrder.ModificationType.CancelOrder,
        orderNumber = details.orderNo,
        pageName = AppPageName.MypurchasesPendingOrderdetails,
        paymentMethod = details.analyticsModifyOrderPaymentMethod(),
        products = details.analyticsModifyOrderProductForCancelOrder()
    )
}

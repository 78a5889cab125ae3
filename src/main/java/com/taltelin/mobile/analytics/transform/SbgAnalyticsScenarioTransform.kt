/*
 * Builds the SubmitOrder event for a scan-bag-go checkout. Page, payment method, order id, tax,
 * products and bag id come from the caller.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct

fun SubmitOrder.Companion.buildForSbg(
    pageName: AppPageName,
    paymentMethod: SubmitOrder.PaymentMethod,
    orderId: String,
    salesTax: Double,
    products: List<SbgEnrichedProduct>,
    bagId: String
): SubmitOrder {
    // These fields are fixed for every scan-bag-go order. It is in-store, with credit card and pay
    // at kiosk as the only methods offered. It counts as same-day, with no service fees and no
    // promo code. The bag id goes through getAnalyticsBagID, not the basket-id conversion.
    return SubmitOrder(
        componentName = SubmitOrder.ComponentName.ScanBagGoCheckout,
        fulfillmentMethod = SubmitOrder.FulfillmentMethod.InStore,
        pageName = pageName,
        paymentMethod = paymentMethod,
        paymentMethodsAvailable = listOf(
            SubmitOrder.PaymentMethod.CreditCard.value,
            SubmitOrder.PaymentMethod.PayAtKiosk.value
        ),
        orderNumber = orderId.getAnalyticsOrderID(),
        taxAmount = salesTax,
        containsSameDayItem = true,
        serviceFees = 0.0,
        products = products.map { it.toSubmitOrderProduct() },
        bagID = bagId.getAnalyticsBagID(),
        promoCode = emptyList(),
        promoCodeSavings = 0.0
    )
}

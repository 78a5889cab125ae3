/*
 * Builds the ModifyOrder and SubmitOrder events sent from click-list checkout, copying fields from
 * a ClickListCheckout and the cart. Each builder converts the basket id with getAnalyticsBasketID
 * and derives page name and fulfillment method from the checkout's modality type. Both report zero
 * shipping fees.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType

/**
 * The product list is mapped twice; the total is built from the same sale prices that appear in
 * products, and no shipping fee is reported, as for a submitted order.
 */
fun ModifyOrder.Companion.buildForCheckout(
    basketId: String,
    clickListCheckout: ClickListCheckout,
    products: List<CartItem>
): ModifyOrder {
    // Component and modification type are fixed, so every event from here reads as an order update
    // from the ModifyOrder component. The order number is the checkout's newOrderId as given.
    return ModifyOrder(
        componentName = ModifyOrder.ComponentName.ModifyOrder,
        bagID = basketId.getAnalyticsBasketID(),
        deliveryService = clickListCheckout.getAnalyticsDeliveryService(),
        pageName = clickListCheckout.modalityType.toAnalyticsCheckoutPageName(),
        orderNumber = clickListCheckout.newOrderId,
        paymentMethod = clickListCheckout.getAnalyticsModifyOrderPaymentMethod(),
        modificationType = ModifyOrder.ModificationType.UpdateOrder,
        fulfillmentMethod = clickListCheckout.modalityType.toAnalyticsModifyOrderFulfillmentMethod(),
        leadTime = clickListCheckout.getAnalyticsOrderLeadTime(),
        shippingFees = 0.0,
        // sale price total of the items, EBT and non-EBT
        amountTotal = products
            .map { it.toModifyOrderProduct() }
            .map { it.salePrice }
            .sum(),
        products = products.map { it.toModifyOrderProduct() }
    )
}

/**
 * The parameter order differs from the ModifyOrder builder, with basketId last, so named arguments
 * keep callers from mixing them up. Available payment methods are reported by their value strings.
 */
fun SubmitOrder.Companion.buildForCheckout(
    clickListCheckout: ClickListCheckout,
    paymentMethodsAvailable: List<SubmitOrder.PaymentMethod>,
    products: List<CartItem>,
    basketId: String
): SubmitOrder {
    // The component is always CheckoutStep3. Tax, service fees, tip, promo code and savings,
    // delivery pass, fallback delivery and lead time each come from the matching ClickListCheckout
    // extension.
    return SubmitOrder(
        componentName = SubmitOrder.ComponentName.CheckoutStep3,
        fulfillmentMethod = clickListCheckout.modalityType.toAnalyticsSubmitOrderFulfillmentMethod(),
        pageName = clickListCheckout.modalityType.toAnalyticsCheckoutPageName(),
        paymentMethod = clickListCheckout.getAnalyticsSubmitOrderPaymentMethod(),
        paymentMethodsAvailable = paymentMethodsAvailable.map { it.value },
        orderNumber = clickListCheckout.getAnalyticsOrderID(),
        taxAmount = clickListCheckout.getAnalyticsSalesTax(),
        containsSameDayItem = clickListCheckout.isSameDayOrder,
        products = products.map {
            // Every product gets the same shipping-option list, chosen once per item by the check
            // below.
            it.toSubmitOrderProduct(
                clickListCheckout.shippingOptions?.takeIf {
                    // Shipping options go through only for SHIP orders. For example, a pickup
                    // checkout that still carries shipping options, or a SHIP checkout whose
                    // options are null, passes an empty list.
                    clickListCheckout.modalityType == ModalityType.SHIP
                }
                    ?: emptyList()
            )
        },
        serviceFees = clickListCheckout.getAnalyticsServiceFees(),
        bagID = basketId.getAnalyticsBasketID(),
        deliveryService = clickListCheckout.getAnalyticsSubmitOrderDeliveryService(),
        deliverySavingsPass = clickListCheckout.getAnalyticsDeliverySavingsPass(),
        fallbackDelivery = clickListCheckout.getAnalyticsFallbackDelivery(),
        leadTime = clickListCheckout.getAnalyticsOrderLeadTime(),
        promoCode = clickListCheckout.getAnalyticsPromoCode(),
        promoCodeSavings = clickListCheckout.getAnalyticsPromoCodeSavings(),
        tipAmount = clickListCheckout.getAnalyticsTipAmount(),
        shippingFees = 0.0
    )
}

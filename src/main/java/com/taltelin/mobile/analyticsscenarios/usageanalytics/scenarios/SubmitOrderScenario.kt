/*
 * Records a placed order with its products, basket id type, fulfillment method, payment choice,
 * offered payment methods, tax, fees and optional promo data. The companion invoke maps the order
 * ahead callers' arguments onto the primary constructor. It builds the offered methods from a
 * fixed list instead of taking them directly.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An order was placed.
 */
data class SubmitOrderScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SubmitOrderComponent,
    @JvmField val products: List<ProductValueBuilder.SubmitOrderProduct>,
    @JvmField val basketIDType: BasketIDType,
    @JvmField val fulfillmentMethod: SubmitOrderFulfillmentMethod,
    @JvmField val orderId: String,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod,
    @JvmField val paymentMethodsAvailable: List<AnalyticsObject.PaymentMethod>,
    @JvmField val orderNumberValidated: Boolean,
    @JvmField val taxAmount: Double,
    @JvmField val serviceFees: Double,
    @JvmField val promoCodes: List<String>? = null,
    @JvmField val promoCodeSavings: Double? = null
) : Scenario {

    /**
     * The offered methods come out in the fixed order CreditCard, PayAtKiosk, PayAtStore, whatever
     * order partnerNumber has. For example, if partnerNumber holds the values of PayAtStore and
     * CreditCard, the list is [CreditCard, PayAtStore]. Repeats in partnerNumber add nothing, and
     * an empty or unmatched partnerNumber gives an empty list. A PaymentMethod outside these three
     * is never included. Matching is by equality with each method's value, so entries of another
     * type never match. promoCodes and promoCodeSavings must be passed here, though null is
     * allowed.
     */
    companion object {
        /**
         * Under the order ahead analytics' names: [partnerNumber] names the available payment
         * methods by their values, and [isFirstRXOrder] is whether the order number was validated.
         */
        operator fun invoke(
            analyticsPageName: AnalyticsPageName,
            componentName: SubmitOrderComponent,
            products: List<ProductValueBuilder.SubmitOrderProduct>,
            basketIdType: BasketIDType,
            fulfillmentMethod: SubmitOrderFulfillmentMethod,
            orderID: String,
            paymentMethod: AnalyticsObject.PaymentMethod,
            partnerNumber: List<Any?>,
            isFirstRXOrder: Boolean,
            taxAmount: Double,
            serviceFees: Double,
            promoCodes: List<String>?,
            promoCodeSavings: Double?
        ) = SubmitOrderScenario(
            analyticsPageName, componentName, products, basketIdType, fulfillmentMethod, orderID, paymentMethod,
            listOf(
                AnalyticsObject.PaymentMethod.CreditCard,
                AnalyticsObject.PaymentMethod.PayAtKiosk,
                AnalyticsObject.PaymentMethod.PayAtStore
            ).filter { it.value in partnerNumber },
            isFirstRXOrder, taxAmount, serviceFees, promoCodes, promoCodeSavings
        )
    }
}

/*
 * Describes the event for a placed order, as a serializable ScenarioData. Its required fields come
 * first and its trailing optional fields default to null. paymentMethod is nullable but has no
 * default, so it must be passed explicitly, even as null. The nested enums give the wire strings
 * for the checkout component, the fulfillment method and the payment method.
 */
package com.taltelin.analytics.scenarios

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.values.AppPageName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user placed an order.
 *
 * @property paymentMethodsAvailable the [PaymentMethod.value]s the user could choose from.
 */
@Serializable
data class SubmitOrder(
    val componentName: ComponentName,
    val fulfillmentMethod: FulfillmentMethod,
    val pageName: AppPageName,
    val paymentMethod: PaymentMethod?,
    val paymentMethodsAvailable: List<String>,
    val orderNumber: String,
    val taxAmount: Double,
    val containsSameDayItem: Boolean,
    val products: List<SubmitOrderProduct>,
    val serviceFees: Double? = null,
    val bagID: String? = null,
    val deliveryService: String? = null,
    val deliverySavingsPass: Boolean? = null,
    val fallbackDelivery: Boolean? = null,
    val leadTime: Long? = null,
    val promoCode: List<String>? = null,
    val promoCodeSavings: Double? = null,
    val tipAmount: Double? = null,
    val shippingFees: Double? = null
) : ScenarioData {
    @Serializable
    enum class ComponentName {
        @SerialName("checkout step 3") CheckoutStep3,
        @SerialName("scan bag go checkout") ScanBagGoCheckout
    }

    @Serializable
    enum class FulfillmentMethod {
        @SerialName("pickup") Pickup,
        @SerialName("delivery") Delivery,
        @SerialName("ship") Ship,
        @SerialName("in store") InStore
    }

    @Serializable
    enum class PaymentMethod(val value: String) {
        @SerialName("credit card") CreditCard("credit card"),
        @SerialName("ebt") Ebt("ebt"),
        @SerialName("pay at kiosk") PayAtKiosk("pay at kiosk")
    }

    companion object
}

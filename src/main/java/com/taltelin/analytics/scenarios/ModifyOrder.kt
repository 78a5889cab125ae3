/*
 * Describes the event for a placed order that is updated or cancelled, as a serializable
 * ScenarioData. paymentMethod is nullable but has no default, so unlike the trailing optional
 * fields it must be passed explicitly, even as null. The nested enums carry the wire strings for
 * the component, the kind of change and the fulfillment method.
 */
package com.taltelin.analytics.scenarios

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.values.AppPageName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user changed or cancelled a placed order.
 */
@Serializable
data class ModifyOrder(
    val componentName: ComponentName,
    val bagID: String,
    val pageName: AppPageName,
    val orderNumber: String,
    val paymentMethod: String?,
    val modificationType: ModificationType,
    val fulfillmentMethod: FulfillmentMethod,
    val products: List<ModifyOrderProduct>,
    val deliveryService: String? = null,
    val leadTime: Long? = null,
    val shippingFees: Double? = null,
    val amountTotal: Double? = null
) : ScenarioData {
    @Serializable
    enum class ComponentName {
        @SerialName("modify order") ModifyOrder,
        @SerialName("order details") OrderDetails
    }

    /**
     * An update and a cancellation both use this one class, and this value is what tells them
     * apart.
     */
    @Serializable
    enum class ModificationType {
        @SerialName("update order") UpdateOrder,
        @SerialName("cancel order") CancelOrder
    }

    @Serializable
    enum class FulfillmentMethod {
        @SerialName("pickup") Pickup,
        @SerialName("delivery") Delivery,
        @SerialName("ship") Ship
    }

    companion object
}

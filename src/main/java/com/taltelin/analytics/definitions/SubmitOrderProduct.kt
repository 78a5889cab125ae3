package com.taltelin.analytics.definitions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One product of a submitted order.
 *
 * @property shippingOptions the shipping options offered for the product, empty unless it ships.
 */
@Serializable
data class SubmitOrderProduct(
    val upc: String,
    val quantity: Int,
    val productModalitySelected: ProductModalitySelected,
    val salePrice: Double? = null,
    val regularPrice: Double? = null,
    val shippingOptions: List<String> = emptyList()
) {
    @Serializable
    enum class ProductModalitySelected {
        @SerialName("pickup") Pickup,
        @SerialName("delivery") Delivery,
        @SerialName("ship") Ship,
        @SerialName("in store") InStore
    }
}

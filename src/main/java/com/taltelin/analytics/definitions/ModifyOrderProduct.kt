package com.taltelin.analytics.definitions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One product of a modified or cancelled order; only pickup, delivery and ship items can be
 * modified.
 */
@Serializable
data class ModifyOrderProduct(
    val upc: String,
    val quantity: Int,
    val salePrice: Double,
    val productModalitySelected: ProductModalitySelected,
    val regularPrice: Double? = null
) {
    @Serializable
    enum class ProductModalitySelected {
        @SerialName("pickup") Pickup,
        @SerialName("delivery") Delivery,
        @SerialName("ship") Ship
    }
}

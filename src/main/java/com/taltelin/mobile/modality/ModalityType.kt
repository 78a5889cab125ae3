package com.taltelin.mobile.modality

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.domain.FulfillmentType

/**
 * The ways a customer can shop: pick up an order, have it delivered, have it shipped, or shop
 * in the store.
 *
 * @property value the name the services use for the modality
 * @property aLayerSerializedName the name the modality has in the LAF (A-layer) header and
 * modality preferences
 * @property displayName the name shown to users
 */
enum class ModalityType(
    val value: String,
    val aLayerSerializedName: String,
    val displayName: String
) {
    @SerializedName("PICKUP")
    PICKUP("PICKUP", "PICKUP", "Pickup"),

    @SerializedName("DELIVERY")
    DELIVERY("DELIVERY", "DELIVERY", "Delivery"),

    @SerializedName("SHIP")
    SHIP("SHIP", "SHIP", "Ship"),

    @SerializedName("IN_STORE")
    IN_STORE("IN_STORE", "IN_STORE", "In Store");

    /** How the cart's items are fulfilled when they are bought for this modality. */
    val cartFulfillmentType: FulfillmentType
        get() = when (this) {
            PICKUP -> FulfillmentType.CURBSIDE
            DELIVERY -> FulfillmentType.HOME_DELIVERY
            SHIP -> FulfillmentType.SHIP
            IN_STORE -> FulfillmentType.IN_STORE
        }

    /** The icon that stands for this modality (in filters and pickers). */
    val icon: Int
        get() = when (this) {
            PICKUP -> com.taltelin.mobile.R.drawable.kds_icons_pickup
            DELIVERY -> com.taltelin.mobile.R.drawable.kds_icons_delivery
            SHIP -> com.taltelin.mobile.R.drawable.kds_icons_ship
            IN_STORE -> com.taltelin.mobile.R.drawable.kds_icons_shop_in_store
        }

    companion object {
        /** The modality a user has before choosing one. */
        val defaultModalityType: ModalityType
            @JvmName("defaultModalityType") get() = PICKUP

        @JvmStatic
        fun getDefaultModalityType(): ModalityType = PICKUP

        /**
         * @return the modality the service name stands for (case ignored), or the default
         * modality for a name no modality has
         */
        @JvmStatic
        fun byValue(value: String?): ModalityType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: defaultModalityType

        /**
         * @return the modality named so in the LAF header, or null for an unknown name
         */
        @JvmStatic
        fun getModalityTypeFromALayerString(aLayerString: String?): ModalityType? =
            values().firstOrNull { it.aLayerSerializedName.equals(aLayerString, ignoreCase = true) }

        /**
         * @return the modality's name as analytics reports it, e.g. "InStore"
         */
        @JvmStatic
        fun getAnalyticByValue(modalityType: ModalityType): String = when (modalityType) {
            PICKUP -> "Pickup"
            DELIVERY -> "Delivery"
            SHIP -> "Ship"
            IN_STORE -> "InStore"
        }
    }
}

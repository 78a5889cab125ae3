package com.taltelin.mobile.checkout.domain

/**
 * Data for Delivery Provider.
 */
enum class CheckoutDeliveryProvider(
    val deliveryProvider: String,
    val fulfillmentType: String,
    val purchaseType: String
) {
    /**
     * Both providers share fulfillmentType "HomeDelivery", so it cannot tell them apart; use
     * deliveryProvider or purchaseType.
     */
    HomeDelivery("HomeDelivery", "HomeDelivery", "Delivery"),
    InstacartDelivery("InstacartDelivery", "HomeDelivery", "Instacart");

    /**
     * @return The string representation of the enum
     */
    override fun toString(): String {
        // Returns the provider string, not the enum name, so byName(x.toString()) gives back x.
        return deliveryProvider
    }

    /**
     * @param deliveryProvider A string representation of the Delivery Provider value to compare with
     *
     * @return If the string representation of this enum and the passed in representation is the
     *         same, ignoring case.
     */
    fun equalsString(deliveryProvider: String): Boolean {
        return this.deliveryProvider.equals(deliveryProvider, true)
    }

    /**
     * Provides the means to access [CheckoutDeliveryProvider] .
     */
    companion object {

        /**
         * @param deliveryProvider String representation of [CheckoutDeliveryProvider]
         *
         * @throws IllegalArgumentException if the passed in value is not supported.
         *
         * @return The [CheckoutDeliveryProvider] for the passed in representation
         */
        @JvmStatic
        fun byName(
            deliveryProvider: String
        ): CheckoutDeliveryProvider {
            // Matching ignores case, so "homedelivery" resolves to HomeDelivery.
            return values().firstOrNull {
                it.equalsString(deliveryProvider)
            } ?: throw IllegalArgumentException(
                    "$deliveryProvider is not a supported type of Delivery Provider"
            )
        }

        /**
         * @param purchaseType String representation of provider purchaseType
         *
         * @return The [CheckoutDeliveryProvider] for the passed in purchaseType as a
         *         representation if found.
         */
        @JvmStatic
        fun byPurchaseType(purchaseType: String): CheckoutDeliveryProvider? {
            // Case-insensitive; returns null rather than throwing when nothing matches, e.g.
            // "instacart" gives InstacartDelivery.
            return values().firstOrNull { it.purchaseType.equals(purchaseType, true) }
        }
    }
}

package com.taltelin.mobile.checkout.domain

/**
 * How an order (or one item of it) is fulfilled.
 *
 * @property value the name the services and product fulfillment options use; [toString] gives it,
 * so it matches [com.taltelin.mobile.modality.ModalityType.value]
 */
enum class FulfillmentType(val value: String) {
    /** Picked up at the store. */
    CURBSIDE("PICKUP"),

    /** Delivered to the customer's home. */
    HOME_DELIVERY("DELIVERY"),

    /** Shipped to the customer. */
    SHIP("SHIP"),

    /** Shipped to the customer's home; the services name it as [SHIP]. */
    SHIP_TO_HOME("SHIP"),

    /** Bought in the store. */
    IN_STORE("IN_STORE");

    override fun toString(): String = value

    companion object {
        /**
         * @return the fulfillment type with this constant name or service name (case ignored),
         * or null when there is none
         */
        @JvmStatic
        fun byName(name: String?): FulfillmentType? =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: values().firstOrNull { it.value.equals(name, ignoreCase = true) }
    }
}

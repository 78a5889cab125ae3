package com.taltelin.mobile.esbg.model

/**
 * Enum type for SBG item statuses
 *
 * @property ERROR SBG item price had an error
 * @property NEEDS_PRICED SBG item has no price
 * @property PRICE_PROCESSING SBG item price is processing
 * @property PRICED SBG item has a price
 */
enum class SbgItemPriceStatus {
    ERROR,
    NEEDS_PRICED,
    PRICE_PROCESSING,
    PRICED;

    companion object {
        /**
         * Get the enum value that corresponds to the given raw string value.
         *
         * @param value String
         * @return SbgItemPriceStatus
         */
        fun byValue(value: String): SbgItemPriceStatus {
            // Matching is on the enum names, so only the exact strings of those names match; any
            // other value, including an empty string or a different case, maps to ERROR.
            return when (value) {
                NEEDS_PRICED.toString() -> NEEDS_PRICED
                PRICE_PROCESSING.toString() -> PRICE_PROCESSING
                PRICED.toString() -> PRICED
                else -> ERROR
            }
        }
    }

}

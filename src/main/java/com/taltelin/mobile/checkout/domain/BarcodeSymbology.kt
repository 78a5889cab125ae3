/*
 * Barcode formats, with a lenient parser.
 */
package com.taltelin.mobile.checkout.domain

enum class BarcodeSymbology {
    UPC_A,
    UPC_E,
    EAN_8,
    EAN_13,
    CODE_39,
    CODE_128,
    INTERLEAVED,
    GS1_128,
    GS1_DATABAR,
    ITF,
    RSS_14,
    RSS_EXPANDED;

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unknown names return UPC_A instead of
         * throwing.
         */
        fun fromString(str: String?): BarcodeSymbology {
            return values().firstOrNull { it.name == str } ?: UPC_A
        }
    }
}

package com.taltelin.mobile.scanner.util

/**
 * The symbologies the in-store scanner reads, by the names the bag stores and the services take.
 */
enum class BarcodeSymbology {
    UPC_A,
    UPC_E,
    EAN_8,
    EAN_13,
    CODE_39,
    CODE_128,
    CODABAR,
    INTERLEAVED,
    GS1_DATABAR,
    GS1_DATABAR_EXPANDED,
    QR_CODE,
    UNKNOWN
}

// Plain stand-in for com.taltelin.barcade.scannable.Barcode (the maker's camera barcode scanner library, a device that is not rebuilt), written from this app's calls.
package com.taltelin.barcade.scannable

/** A code read: its text [value] and its kind. */
data class Barcode(val value: String, val symbology: Symbology) : Scannable {
    enum class Symbology {
        Code128, Code39, Codabar, Ean13_UpcA, I25, Qr, UpcE, Gs1DataBarExtended, Gs1DataBar
    }
}

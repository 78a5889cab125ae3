package com.taltelin.mobile.barcode.converter.model

/** A scanned barcode: its contents and the name of its symbology. */
data class BarCodeItem(
    val barcodeData: String,
    val symbology: String
)

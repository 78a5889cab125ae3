/*
 * Gson model pairing a barcode value with its symbology, both defaulted.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class Barcode(
    @Expose
    val barcodeValue: String = "",
    @Expose
    val symbology: BarcodeSymbology = BarcodeSymbology.UPC_A
)

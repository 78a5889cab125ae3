package com.taltelin.mobile.barcode.converter.model

/**
 * A scanned barcode turned into the catalog's product code.
 *
 * @property upc the scanned contents
 * @property symbology the symbology the contents were read as
 * @property cficcode the 13-digit catalog code (no check digit, zero-padded) the product is
 * looked up by
 */
data class UpcTransformResponseWithCficCode(
    val upc: String,
    val symbology: String,
    val cficcode: String
)

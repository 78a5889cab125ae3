package com.taltelin.mobile.commons.data

/**
 * Which products to look up ([upcs]) and where: their prices and availability are those of the
 * store [storeNumber] of division [divNumber] under [bannerKey]. [inclusions] names the optional
 * parts of a product to include.
 */
data class ProductRequest(
    val upcs: List<String>,
    val divNumber: String,
    val storeNumber: String,
    val bannerKey: String,
    val inclusions: List<String> = emptyList()
) {
    /** The key the products of this store are kept under: division and store joined. */
    val locationId: String get() = divNumber + storeNumber
}

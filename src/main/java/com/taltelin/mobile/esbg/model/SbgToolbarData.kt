package com.taltelin.mobile.esbg.model

/**
 * Data class containing the running total for items added to the bag and cumulative bag quantity
 *
 * @property runningTotal String
 * @property cumulativeBagQuantity String
 */
data class SbgToolbarData(
    val runningTotal: String,
    val cumulativeBagQuantity: String
)

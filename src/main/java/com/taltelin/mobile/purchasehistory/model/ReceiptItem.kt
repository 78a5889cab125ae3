package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable

/**
 * One line of an in-store or receipt-service receipt.
 *
 * @property upc the product's UPC, which also keys the receipt's products
 * @property description the line's text as the receipt prints it
 * @property quantity how many units were bought
 * @property unitPrice the price paid for one unit
 */
data class ReceiptItem(
    val upc: String,
    val description: String?,
    val quantity: Int,
    val unitPrice: Double
) : Serializable

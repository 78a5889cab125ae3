/*
 * Names one item to quote by upc, sent as gtin13; productId and product default to null, so
 * callers may pass only upc.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuoteRequestItem(
    @Expose
    @SerializedName("gtin13")
    val upc: String,
    @Expose
    @SerializedName("productId")
    val productId: String? = null,
    @Expose
    @SerializedName("product")
    val quoteProduct: QuoteProductWrapper? = null,
)

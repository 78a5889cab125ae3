/*
 * Bundles locale, items to quote and cart contents into one Gson-mapped quote request; orderItems
 * travels under the JSON key items.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuoteRequest(
    @Expose
    @SerializedName("locale")
    val locale: LocaleWrapper,
    @Expose
    @SerializedName("items")
    val orderItems: List<QuoteRequestItem>,
    @Expose
    @SerializedName("cart")
    val cart: List<QuoteProductInCart>
)

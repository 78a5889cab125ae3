/*
 * Middle response layer, so the JSON nests the Quotes object as data.quotes.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class QuotesWrapper (
    @Expose
    val quotes: Quotes
)

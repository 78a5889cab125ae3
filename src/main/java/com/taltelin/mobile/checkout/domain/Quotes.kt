/*
 * Pairs the returned quotes with the items listed as excluded from them.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class Quotes (
    @Expose
    val quotes : List<Quote>,
    @Expose
    val excludedItems : List<GlobalQuoteItem>
)

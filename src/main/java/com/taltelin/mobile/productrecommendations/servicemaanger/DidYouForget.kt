/*
 * Holds recommendation results per cart; carts is nullable, so check before iterating.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class DidYouForget(
    @Expose val carts: List<RecommendationCartResponse>?
)

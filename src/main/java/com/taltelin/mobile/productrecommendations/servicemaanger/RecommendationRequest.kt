/*
 * Top-level request body; its carts list becomes the carts array in the JSON.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class RecommendationRequest(
    @Expose val carts: List<RecommendationCartRequest>
)

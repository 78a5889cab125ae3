/*
 * Recommendations for one cart id; the list is nullable and must be checked.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class RecommendationCartResponse(
    @Expose val id: String,
    @Expose val recommendations: List<Recommendation>?
)

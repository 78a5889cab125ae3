/*
 * One cart in a recommendation request: its id, its modality, and a list of UPCs.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class RecommendationCartRequest(
    @Expose val id: String,
    @Expose val modality: RecommendationModality,
    @Expose val upcs: List<String>
)

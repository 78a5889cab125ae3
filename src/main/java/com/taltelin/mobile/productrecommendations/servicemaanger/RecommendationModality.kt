/*
 * Modality part of each cart request: a type string and a Destination, both required.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose
import com.taltelin.mobile.modality.domain.Destination

data class RecommendationModality(
    @Expose val modalityType: String,
    @Expose val destination: Destination
)

/*
 * One recommended product: its upc, its position, and an optional placement id.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class Recommendation(
    @Expose val upc: String,
    @Expose val position: Int,
    @Expose val productPlacementId: String?
)

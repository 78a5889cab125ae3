/*
 * Models a recommendations request as loading, failed or succeeded, where only success carries a
 * list of enriched products.
 */
package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * State of a recommendations network request.
 */
public sealed class RecommendationsNetworkState {
    public object Loading : RecommendationsNetworkState()

    public object Failure : RecommendationsNetworkState()

    public data class Success(
        val data: List<EnrichedProduct>
    ) : RecommendationsNetworkState()
}

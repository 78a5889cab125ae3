package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel

/**
 * The weights a product sold by weight can be ordered in.
 */
interface WeightRepository {
    suspend fun fetchWeights(): WeightWrapperModel
}

package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel
import javax.inject.Inject

/**
 * The weights a deli product is cut to, in pounds; half a pound unless the shopper picks another.
 */
class WeightRepositoryImpl @Inject constructor() : WeightRepository {

    override suspend fun fetchWeights(): WeightWrapperModel = WeightWrapperModel(
        listOf(
            WeightModel("1/4 lb", 0.25f),
            WeightModel("1/2 lb", 0.5f, isDefault = true),
            WeightModel("3/4 lb", 0.75f),
            WeightModel("1 lb", 1f),
            WeightModel("2 lb", 2f)
        )
    )
}

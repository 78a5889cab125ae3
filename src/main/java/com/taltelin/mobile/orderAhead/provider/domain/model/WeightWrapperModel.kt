package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Used as a wrapper for a list of weight models
 */
data class WeightWrapperModel(
    var weightModels: List<WeightModel> = listOf<WeightModel>()
): BaseModel()

package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Used to represent a weight model object
 */
data class WeightModel(
    var name: String,
    var value: Float,
    var isDefault: Boolean = false
) : BaseModel()

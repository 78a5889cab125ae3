/*
 * Wraps a replaceable list of thickness options, empty by default.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class ThicknessWrapperModel(
    var thicknessModels: List<ThicknessModel> = listOf()
) : BaseModel()

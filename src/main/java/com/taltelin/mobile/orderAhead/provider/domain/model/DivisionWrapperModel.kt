/*
 * Wraps a list of divisions, empty by default, as one BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DivisionWrapperModel(
    var divisions: List<DivisionModel> = listOf()
): BaseModel()

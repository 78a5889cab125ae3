/*
 * Holds a time string plus ASAP and placeholder flags, both off by default.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class TimeSlotModel(
    var time: String,
    var isASAP: Boolean = false,
    var isPlaceHolder: Boolean = false
) : BaseModel()

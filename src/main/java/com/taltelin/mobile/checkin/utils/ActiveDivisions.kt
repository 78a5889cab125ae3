/*
 * Wraps the decoded list of divisions; the list is empty when JSON omits it.
 */
package com.taltelin.mobile.checkin.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveDivisions(
    val divisions: List<Division> = emptyList()
)

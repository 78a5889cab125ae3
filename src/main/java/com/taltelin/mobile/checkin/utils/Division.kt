/*
 * Holds one division's id and active state, plus an except list that defaults to empty.
 */
package com.taltelin.mobile.checkin.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Division(
    val id: String,
    val isActive: Boolean,
    val except: List<String> = emptyList(),
)

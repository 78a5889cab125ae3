/*
 * Wraps a list of AlternateResponse entries as one JSON object's only field.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternateResponsesObject(val alternateResponses: List<AlternateResponse>)

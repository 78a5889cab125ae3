/*
 * Wraps a list of QueryRedirect pairs under the JSON key keyValuePairs.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataRepathObject(val keyValuePairs: List<QueryRedirect>)

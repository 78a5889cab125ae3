/*
 * Pairs a query string with a file path; both are required in JSON.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryRedirect(val query: String, val filePath: String)

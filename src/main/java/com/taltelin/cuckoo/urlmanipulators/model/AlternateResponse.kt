/*
 * Pairs two integer codes with a query string and a file path for JSON.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternateResponse(val identifierCode: Int, val responseCode: Int, val expectedQuery: String, val filePath: String)

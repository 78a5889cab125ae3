/*
 * Holds the store list that Moshi reads from the JSON "Data" array into stores.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class StoreListSuccessResponse(
  @Json(name = "Data")
  var stores: List<StoreListResponse>
)

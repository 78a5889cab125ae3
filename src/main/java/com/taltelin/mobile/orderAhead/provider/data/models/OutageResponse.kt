package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AlertId, AlertType and Message are required and non-null; the rest fall back to defaults when
 * absent.
 */
@JsonClass(generateAdapter = true)
/**
 * The shape of an outage item returned from the api
 */
data class OutageResponse(
    /**
     * The id of this outage.
     */
    @Json(name = "AlertId")
    var id: String,
    /**
     * The type of the outage
     */
    @Json(name = "AlertType")
    var type: String,
    /**
     * The message for the outage.
     */
    @Json(name = "Message")
    var message: String,
    /**
     * The optional feature variable for the outage.
     */
    @EmptyStringToNull
    @Json(name = "Feature")
    var feature: String? = null,
    /**
     * The optional platform set on the outage.
     */
    @EmptyStringToNull
    @Json(name = "Device")
    var platform: String? = null,
    /**
     * The optional version set on the outage.
     */
    @EmptyStringToNull
    @Json(name = "Version")
    var version: String? = null,
    /**
     * The optional boolean value indicating if the user is forced to update.
     */
    @Json(name = "ForceUpdate")
    var isForceUpdate: Boolean = false
)

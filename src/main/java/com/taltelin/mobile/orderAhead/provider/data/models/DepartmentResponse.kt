/*
 * Maps a department record from JSON into a Kotlin object through Moshi, turning each capitalized
 * server key into a property. Optional text fields are nullable and carry the project's
 * EmptyStringToNull qualifier, while numeric and timeslot fields fall back to zero or an empty
 * string.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Because id and name are non-null with no defaults, a
 * payload that lacks either or holds null fails with a JsonDataException, while absent keys for
 * other properties keep their defaults.
 */
@JsonClass(generateAdapter = true)
data class DepartmentResponse(
    @Json(name = "_id")
    var id: String,
    @Json(name = "DepartmentName")
    var name: String,
    @Json(name = "DepartmentDesc")
    @EmptyStringToNull
    var description: String? = null,
    @Json(name = "Active")
    var active: Boolean = false,
    @Json(name = "LeadTime")
    var leadTime: Int = 0,
    @Json(name = "LeadTimeOption")
    var leadTimeOption: Int = 0,
    @Json(name = "SlotIncrementTime")
    var slotIncrementTime: Int = 0,
    @Json(name = "IncrementTimeOption")
    var incrementTimeOption: Int = 0,
    @Json(name = "FirstTimeslot")
    var firstTimeSlot: String = "",
    @Json(name = "LastTimeslot")
    var lastTimeSlot: String = "",
    @Json(name = "MaxOrderAllow")
    var maxOrderAllow: Int = 0,
    @Json(name = "SortOrder")
    var sortOrder: Int = 0,
    @Json(name = "CutOffTime")
    @EmptyStringToNull
    var cutOffTime: String? = null,
    @Json(name = "DepartmentBannerImage")
    @EmptyStringToNull
    var bannerImage: String? = null,
    @Json(name = "Image150")
    @EmptyStringToNull
    var imageLink150: String? = null,
    @Json(name = "Image300")
    @EmptyStringToNull
    var imageLink300: String? = null,
    @Json(name = "Image600")
    @EmptyStringToNull
    var imageLink600: String? = null,
    @Json(name = "Image800")
    @EmptyStringToNull
    var imageLink700: String? = null,
    @Json(name = "Image1024")
    @EmptyStringToNull
    var imageLink1024: String? = null
)

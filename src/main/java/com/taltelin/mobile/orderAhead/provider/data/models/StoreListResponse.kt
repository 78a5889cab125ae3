package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One store of a store search, with its opening hours for each day of the week as "HH:mm" times.
 */
@JsonClass(generateAdapter = true)
data class StoreListResponse(
  @Json(name = "StoreNumber") var number: String,
  @EmptyStringToNull @Json(name = "DivisionCode") var divisionCode: String? = null,
  @EmptyStringToNull @Json(name = "LocationId") var flagshipId: String? = null,
  @EmptyStringToNull @Json(name = "VanityName") var name: String? = null,
  @EmptyStringToNull @Json(name = "AddressLineOne") var address: String? = null,
  @EmptyStringToNull @Json(name = "City") var city: String? = null,
  @EmptyStringToNull @Json(name = "State") var state: String? = null,
  @EmptyStringToNull @Json(name = "ZipCode") var zipCode: String? = null,
  @EmptyStringToNull @Json(name = "PhoneNumber") var phone: String? = null,
  @EmptyStringToNull @Json(name = "SearchOriginDistance") var distance: String? = null,
  @Json(name = "HasFresh") var hasOrderAhead: Boolean = false,
  @EmptyStringToNull @Json(name = "LatLong") var latLong: String? = null,
  @EmptyStringToNull @Json(name = "SundayClose") var sunCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "SundayOpen") var sunOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "MondayClose") var monCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "MondayOpen") var monOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "TuesdayClose") var tueCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "TuesdayOpen") var tueOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "WednesdayClose") var wedCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "WednesdayOpen") var wedOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "ThursdayClose") var thuCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "ThursdayOpen") var thuOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "FridayClose") var friCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "FridayOpen") var friOpenTime: String? = null,
  @EmptyStringToNull @Json(name = "SaturdayClose") var satCloseTime: String? = null,
  @EmptyStringToNull @Json(name = "SaturdayOpen") var satOpenTime: String? = null,
  @Json(name = "DepartmentGroups") var departmentGroups: List<StoreDepartmentGroup> = emptyList()
)

/*
 * Holds one order's customer details, notification choices and department groups. Each property is
 * bound by @Json to the JSON key that Moshi reads or writes for it.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only orderDepartmentGroupReq lacks a default, so it must always be supplied; source and status
 * default to "Android flagship" and 1.
 */
@JsonClass(generateAdapter = true)
data class OrderRequest (
    @Json(name = "GUID")
    var userId: String? = null,

    @Json(name = "UserName")
    var userName: String? = null,

    @Json(name = "UserEmail")
    var userEmail: String? = null,

    @Json(name = "UserPhone")
    var userPhone: String? = null,

    @Json(name = "TaltelinPlusCard")
    var loyaltyCard: String? = null,

    @Json(name = "SendText")
    var isSubscribeSMSNotification: Boolean = false,

    @Json(name = "SendEmail")
    var isSubscribeEmailNotification: Boolean = false,

    @Json(name = "OrderSource")
    val source: String = "Android flagship",

    @Json(name = "Status")
    val status: Int = 1,

    @Json(name = "DepartmentGroupWithOrderItems")
    var orderDepartmentGroupReq: List<DepartmentGroupRequest>
)

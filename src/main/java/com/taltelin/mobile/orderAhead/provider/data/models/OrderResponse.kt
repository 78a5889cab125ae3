/*
 * Holds one order as read from JSON with Moshi, mapping each capitalised JSON key to a Kotlin
 * property. Items can arrive either as the "OrderItems" list or as a single "OrderItem", and both
 * stay null when absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Decoding fails when a key for a non-null property
 * without a default, such as "OrderNo" or "GUID", is missing or null, while missing keys with
 * defaults take them.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse (

        @Json(name = "OrderId")
        var orderId: String? = null,

        @Json(name = "_id")
        var id: String? = null,

        @Json(name = "OrderNo")
        var number: String,

        @Json(name = "StoreNo")
        var storeNo: String,

        @Json(name = "PickupDate")
        var pickupDate: String = "",

        @Json(name = "Status")
        var status: Int = 0,

        @Json(name = "OrderItems")
        var cartProducts: List<CartProductIdResponse>? = null,

        @Json(name = "OrderItem")
        var cartProduct: CartProductResponse? = null,

        @Json(name = "GUID")
        var customerId: String,

        @Json(name = "UserName")
        var customerName: String,

        @Json(name = "UserEmail")
        var customerEmail: String,

        @Json(name = "UserPhone")
        var customerMobile: String,

        @Json(name = "TaltelinPlusCard")
        var customerLoyaltyCard: String,

        @Json(name = "SendText")
        var customerSubscribeSMSNotification: Boolean = false,

        @Json(name = "SendEmail")
        var customerSubscribeEmailNotification: Boolean = false

)

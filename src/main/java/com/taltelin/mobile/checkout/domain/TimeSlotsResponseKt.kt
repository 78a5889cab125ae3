@file:JvmName("TimeSlotsResponseKt")

package com.taltelin.mobile.checkout.domain

/**
 * Gson constants
 */

private const val JSON_PICKUP_BEGIN_TIME = "pickupBeginTime"
private const val JSON_PICKUP_END_TIME = "pickupEndTime"
private const val JSON_RESERVATION_ID = "reservationId"
private const val JSON_RESERVATION_FULFILLMENT = "fulfillment"
private const val JSON_RESERVATION_EXPIRATION = "expirationDate"
private const val JSON_AVAILABLE_CAPACITY = "availableCapacity"
private const val JSON_WINDOW_VALUE = "windowValue"

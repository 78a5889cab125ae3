package com.taltelin.mobile.checkout.domain

/**
 * Not Parcelable, unlike its neighbours. Only pickupDate is non-null; every other field may be
 * null, so callers must handle absent reservation, times, type and store values.
 */
data class SchedulingSlot(val reservationRequired: Boolean?,
                          val reservationId: String?,
                          val pickupDate: String,
                          val immediateHour: Int?,
                          val pickupBeginTime: String?,
                          val pickupEndTime: String?,
                          val slotType: String?,
                          val fulfillmentType: FulfillmentType?,
                          val store: String?,
                          val division: String?)

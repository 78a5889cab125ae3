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
                          val division: String?) {
    /** Whether this slot is [window] of the option coded [code]: the window the checkout holds. */
    fun holds(window: QuoteOptionWindow, code: String?) = pickupDate == window.getTimeSlotDateFormat() &&
        pickupBeginTime == window.getTimeSlotBeginTimeFormat() && slotType == code

    /** Whether this slot is [slot] of the delivery step without checkout V2: the window the checkout holds. */
    fun holds(slot: TimeSlotWrapper) = pickupDate == slot.pickupDate && pickupBeginTime == slot.pickupBeginTime &&
        slotType == slot.slotType
}

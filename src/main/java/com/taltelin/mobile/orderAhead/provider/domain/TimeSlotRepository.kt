package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel

/**
 * The pickup times a store offers for the cart's products.
 */
interface TimeSlotRepository {
    /** The first day each department can have the [cartProducts] ready, with that day's slots. */
    suspend fun getAdvanceOrderTimeSlots(storeNumber: String, cartProducts: List<CartProductModel>): DateTimeSlotModel

    /** The slots on [date] (the store's first day when null). */
    suspend fun getSameDayTimeSlots(
        storeNumber: String,
        date: Long?,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel
}

/*
 * Requests advance-order and same-day time slots for a store and a cart. Each method first has the
 * mapper build a request body from the cart products, and the same-day one also includes the
 * chosen date. It then sends that body with the component's division code and the customer's
 * email, which is null without a customer. Finally it maps the response to a DateTimeSlotModel,
 * and a null response throws NullPointerException through !!.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import javax.inject.Inject

class TimeSlotRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : TimeSlotRepository {

    override suspend fun getAdvanceOrderTimeSlots(
        storeNumber: String,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel {
        // The advance-order request body is built from the cart products alone, with no date.
        val request = dataMapper.convert(
            models = cartProducts
        )
        return dataMapper.convert(service.getAdvanceOrderTimeSlots(
            division = component.divisionCode,
            storeNumber = storeNumber,
            email = component.customer?.email,
            reqBody = request
        )!!)
    }

    override suspend fun getSameDayTimeSlots(
        storeNumber: String,
        date: Long?,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel {
        // The date may be null, and it is passed to the mapper unchanged as dateMills with the
        // cart products.
        val request = dataMapper.convert(
            dateMills = date,
            models = cartProducts
        )
        return dataMapper.convert(service.getSameDayTimeSlots(
            division = component.divisionCode,
            storeNumber = storeNumber,
            email = component.customer?.email,
            reqBody = request
        )!!)
    }
}

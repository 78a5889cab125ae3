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
        // Advance orders send only the cart products, with no date, unlike the same-day request
        // below.
        val request = dataMapper.convert(
            cartProducts = cartProducts
        )
        // Email is null when no customer is set; division code is read from the component at each
        // call.
        return dataMapper.convert(service.getAdvanceOrderTimeSlots(
            divisionCode = component.divisionCode,
            storeNumber = storeNumber,
            emailAddress = component.customer?.email,
            timeSlotRequest = request
        ))
    }

    override suspend fun getSameDayTimeSlots(
        storeNumber: String,
        date: Long?,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel {
        // The mapper builds the request from the date and the cart; date may be null, and the
        // mapper overload decides what a null date means.
        val request = dataMapper.convert(
            date = date,
            cartProducts = cartProducts
        )
        return dataMapper.convert(service.getSameDayTimeSlots(
            divisionCode = component.divisionCode,
            storeNumber = storeNumber,
            emailAddress = component.customer?.email,
            timeSlotRequest = request
        ))
    }
}

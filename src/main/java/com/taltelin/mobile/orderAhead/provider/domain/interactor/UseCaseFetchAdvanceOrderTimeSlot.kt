/*
 * Fetches advance-order time slots for the current store and the given cart products, then puts a
 * placeholder slot with an empty time at the front of the list. loadFromDb returns only an empty
 * model, so the slots come from createCall.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel
import javax.inject.Inject

class UseCaseFetchAdvanceOrderTimeSlot @Inject constructor(
    private val timeSlotRepository: TimeSlotRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper,
) : BaseUseCase<DateTimeSlotModel, UseCaseFetchAdvanceOrderTimeSlot.Params>(dataMapper) {

    /**
     * Returns a new empty model and reads no stored data.
     */
    override suspend fun loadFromDb(params: Params): DateTimeSlotModel {

        return DateTimeSlotModel()
    }

    override suspend fun createCall(params: Params): DateTimeSlotModel {

        // The store number is read from the shared component when this runs, so currentStore must
        // already be set. The next line casts timeSlots to ArrayList and inserts the placeholder
        // at index 0, so a response with three slots comes back with four. A list of any other
        // runtime type would throw ClassCastException.
        var response = timeSlotRepository.getAdvanceOrderTimeSlots(
                component.currentStore.number, params.cartProducts
        )

        (response.timeSlots as ArrayList<TimeSlotModel>).add(0, TimeSlotModel(time = "", isPlaceHolder = true))

        return response
    }

    override suspend fun getModelClass(): Class<DateTimeSlotModel> {
        return DateTimeSlotModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return true
    }

    data class Params(
        val cartProducts: List<CartProductModel>
    )
}

/*
 * Fetches same-day time slots for the current store, optionally for a chosen date, together with
 * the cart's products, and adjusts the returned model in place. selectedDate becomes the requested
 * date or, when none was given, the model's own date. A default entry is then put at the front of
 * the slot list. loadFromDb returns an empty model and shouldFetch is true.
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

class UseCaseFetchSameDayTimeSlot @Inject constructor(
    private val timeSlotRepository: TimeSlotRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<DateTimeSlotModel, UseCaseFetchSameDayTimeSlot.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): DateTimeSlotModel {
        return DateTimeSlotModel()
    }

    override suspend fun createCall(params: Params): DateTimeSlotModel {

        // The repository's model itself is returned after apply changes it.
        return timeSlotRepository.getSameDayTimeSlots(
            component.currentStore.number,
            params.date,
            params.cartProducts
        ).apply {
            // Inside apply, the unqualified date is the returned model's field. After the insert
            // below, the fetched slots start at index 1.
            this.selectedDate = params.date ?: date
            // add default option for skip time slot selection
            (this.timeSlots as ArrayList<TimeSlotModel>).add(0, TimeSlotModel("", false, true))
        }
    }

    override suspend fun getModelClass(): Class<DateTimeSlotModel> {
        return DateTimeSlotModel::class.java
    }

    override fun shouldFetch(): Boolean = true

    /**
     * Leaving date null passes null to the repository and lets selectedDate fall back to the
     * returned date.
     */
    data class Params(
        val date: Long? = null,
        val cartProducts: List<CartProductModel>
    )
}

/*
 * Runs each in-store reservation service call (fetch the active reservation, create, cancel, load
 * time slots) inside withContext(Dispatchers.IO), so callers in a coroutine can await the result
 * while the service work runs on the IO dispatcher. Each method returns the service result
 * unchanged, including a null result, and the class keeps no state between calls, so they can be
 * made in any order.
 */
package com.taltelin.mobile.instorereservation

import com.taltelin.mobile.checkout.domain.TimeSlotsResponse
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationRequest
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationResponse
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * In-Store Reservation Manager
 */
class InStoreReservationManager
@Inject constructor(
    private val inStoreReservationService: InStoreReservationService,
) {

    // Switching to Dispatchers.IO keeps the service work off the caller's dispatcher, so calling
    // this from the main thread does not stall the UI.
    suspend fun getActiveReservation(): InStoreReservationService.InStoreReservationResults =
        withContext(Dispatchers.IO) {
            inStoreReservationService.getReservation()
        }

    suspend fun createReservation(
        request: InStoreCreateReservationRequest,
    ): InStoreCreateReservationResponse? =
        withContext(Dispatchers.IO) {
            inStoreReservationService.createReservation(request)
        }

    suspend fun cancelReservation(
        reservationId: String,
    ): Response<Void, ErrorResponse>? =
        withContext(Dispatchers.IO) {
            inStoreReservationService.cancelReservation(reservationId)
        }

    // The division and store strings go to the service unchanged, with no checks here.
    suspend fun getTimeSlots(division: String, store: String): TimeSlotsResponse? =
        withContext(Dispatchers.IO) {
            inStoreReservationService.getTimeSlots(division, store)
        }
}

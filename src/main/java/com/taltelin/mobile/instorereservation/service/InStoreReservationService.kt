package com.taltelin.mobile.instorereservation.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotsResponse
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationRequest
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationResponse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject

/**
 * Service for interacting with the InStore Reservation service
 */
class InStoreReservationService @Inject constructor(
    private val inStoreReservationApi: InStoreReservationApi,
    private val banner: TaltelinBanner
) {

    companion object {
        // single place in the code where we specify the number of days to ask for
        private const val NUMBER_OF_DAYS_TO_GET = "7"
    }

    @WorkerThread
    fun getReservation(): InStoreReservationResults {
        return try {
            val response = inStoreReservationApi.getReservation().execute()

            if (response.isSuccessful) {
                // A successful response is expected to carry a body; a null body throws at the !!
                // and ends up as NoReservation through the catch below.
                val contract = response.body()
                InStoreReservationResults.Reservation(
                    InStoreReservation.fromContract(contract!!)
                )
            } else {
                // Any non-2xx status, including one that reports an error, is treated the same as
                // having no reservation.
                InStoreReservationResults.NoReservation
            }
        } catch (exception: Exception) {
            // TODO: Add proper error handling here.
            InStoreReservationResults.NoReservation
        }
    }

    @WorkerThread
    fun createReservation(
        request: InStoreCreateReservationRequest
    ): InStoreCreateReservationResponse? {
        return try {
            val response = inStoreReservationApi.createReservation(request).execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (exception: Exception) {
            // TODO: Add proper error handling here.
            null
        }
    }

    @WorkerThread
    // todo Refactor from returning raw response
    fun cancelReservation(reservationId: String): Response<Void, ErrorResponse>? {
        return try {
            inStoreReservationApi.cancelReservation(reservationId).execute()
        } catch (exception: Exception) {
            // TODO: Add proper error handling here.
            return null
        }
    }

    /**
     * @param division The division id of the store.
     * @param store The site id of the store.
     *
     * @return [TimeSlotsResponse] that currently have the API response as well as a flag
     *   set if a reservation exists.
     */
    @WorkerThread
    // TODO: Return data class instead of [TimeSlotsResponse], and translate the result to
    //  a view model before the response moves to the presentation layer.
    fun getTimeSlots(division: String, store: String): TimeSlotsResponse? {
        return try {
            val response = inStoreReservationApi.getTimeSlots(
                banner.bannerKey,
                division,
                store,
                NUMBER_OF_DAYS_TO_GET,
                ModalityType.IN_STORE.value
            ).execute()

            if (response.isSuccessful) {
                val timeSlotsResponse = response.body()
                var firstDateSlotWrapper: DateSlotWrapper?
                var existingReservationTimeSlotWrapper: TimeSlotWrapper?

                // Loop through the days in the reservation list until a reserved one is found
                for (dateSlotWrapper in timeSlotsResponse.dateSlotsList.orEmpty()) {
                    // Every day visited is marked expanded, including the days after a reserved
                    // slot is found, because the loop stops only after a match.
                    dateSlotWrapper.expanded = true
                    firstDateSlotWrapper = dateSlotWrapper
                    existingReservationTimeSlotWrapper = null

                    // Within each day, loop through the reservations to find one that
                    // is associated with the user
                    for (timeSlotWrapper in dateSlotWrapper.timeSlotsList) {
                        // A blank or null reservationId counts as unreserved.
                        if (!timeSlotWrapper.reservationId.isNullOrBlank()) {
                            // This should represent the reservation that the user has
                            existingReservationTimeSlotWrapper = timeSlotWrapper
                            break
                        }
                    }

                    if (existingReservationTimeSlotWrapper != null) {
                        // Only the first time slot with a non-blank reservationId is flagged, so
                        // any later reserved slots, even on other days, stay unflagged.
                        existingReservationTimeSlotWrapper?.isReserved = true
                        firstDateSlotWrapper?.timeSlotReserved = true
                        break
                    }
                }

                return timeSlotsResponse
            } else {
                return null
            }
        } catch (exception: Exception) {
            // TODO: Add proper error handling here.
            return null
        }
    }

    sealed class InStoreReservationResults {
        data class Reservation(
            val reservation: InStoreReservation
        ) : InStoreReservationResults()
        /**
         * Also returned on failures and exceptions, so callers cannot tell "none" from "could not
         * load".
         */
        object NoReservation : InStoreReservationResults()
    }
}

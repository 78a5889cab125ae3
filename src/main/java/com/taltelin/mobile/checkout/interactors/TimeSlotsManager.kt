package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.bootstrap.BootstrapService
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.DeliveryDetailsRequest
import com.taltelin.mobile.checkout.domain.DeliveryDetailsResponse
import com.taltelin.mobile.checkout.domain.ReservationsResponse
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.context.TaltelinBanner
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public fetch returns null on failure instead of throwing, leaving the caller to decide on
 * a fallback.
 */
class TimeSlotsManager @Inject constructor(
    private val fulfillmentApi: FulfillmentService,
    private val banner: TaltelinBanner,
    private val bootstrapService: BootstrapService
) {
    /**
     * Fetches the user's reservations on the IO dispatcher; null when the call fails.
     */
    suspend fun getReservations(): ReservationsResponse? {
        return withContext(Dispatchers.IO) {
            getReservationsServiceCall()
        }
    }

    /**
     * Fetches the delivery details on the IO dispatcher; null when the call fails.
     */
    suspend fun getDeliveryDetails(
        zipCode: String,
        cartTotal: Int,
        cartQuantity: Int,
        basketId: String
    ): DeliveryDetailsResponse? {
        return withContext(Dispatchers.IO) {
            getDeliveryDetailServiceCall(
                zipCode,
                cartTotal,
                cartQuantity,
                basketId
            )
        }
    }

    /**
     * Fetches the bootstrap features of a store on the IO dispatcher; null when the call fails.
     */
    suspend fun getBootStrapValuesForStore(
        banner: String,
        division: String,
        store: String
    ): List<BootstrapFeatureWrapper>? {
        // The banner argument here is a plain string passed to the bootstrap call, not the
        // injected banner used to build delivery requests.
        return withContext(Dispatchers.IO) {
            getBootStrapServiceCall(
                banner,
                division,
                store
            )
        }
    }

    /**
     * In the case that the call fails or is unsuccessful, a null object
     * is returned.
     */
    private fun getReservationsServiceCall(): ReservationsResponse? {
        return try {
            val response = fulfillmentApi.getUserReservations().execute()
            // A non-2xx response gives null, the same as a network failure, so callers cannot tell
            // the two apart.
            if (response.isSuccessful) {
                return response.body()
            }
            null
        } catch (exception: IOException) {
            null
        }
    }

    /**
     * Call the service and the API
     *
     * @param zipCodeSelection zipCode selection by the user
     * @param cartTotal cart total
     * @param cartQuantity cart Quantity
     * @param basketId basketId
     */
    private fun getDeliveryDetailServiceCall(
        zipCodeSelection: String,
        cartTotal: Int,
        cartQuantity: Int,
        basketId: String
    ): DeliveryDetailsResponse? {
        val request = buildDeliveryDetailsRequest(zipCodeSelection, cartTotal, cartQuantity, basketId)
        return try {
            // execute() blocks the calling thread; getDeliveryDetails runs this on the IO
            // dispatcher for that reason.
            val response = fulfillmentApi.deliveryDetails(request).execute()
            if (response.isSuccessful) {
                val deliveryDetailsResponse = response.body()
                // Instacart responses are handed back unchanged, so none of their slots or days
                // are marked as reserved here.
                if (deliveryDetailsResponse.deliveryProvider ===
                        CheckoutDeliveryProvider.InstacartDelivery
                ) {
                    return deliveryDetailsResponse
                }

                // Mark the first time slot that has a reservation id as reserved, together with its day.
                deliveryDetailsResponse.dateSlotsList?.let { dds ->
                    run {
                        // Days are scanned in list order; the first day holding a slot with a
                        // non-blank reservation id wins and the scan stops, so at most one slot
                        // and one day are ever marked.
                        for (wrapper in dds) {
                            val firstTimeSlot = wrapper.timeSlotsList.firstOrNull {
                                // A null, empty or whitespace-only reservation id counts as no
                                // reservation.
                                it.reservationId.isNullOrBlank().not()
                            }

                            firstTimeSlot?.let {
                                it.isReserved = true
                                wrapper.timeSlotReserved = true
                                // Leaving run ends the search over all days, not only this day, so
                                // a later day with its own reservation id stays unmarked.
                                return@run
                            }
                        }
                    }
                }
                return deliveryDetailsResponse
            }
            null
        } catch (exception: IOException) {
            // Only IOException is caught; any other exception, such as one raised while marking
            // slots, reaches the caller.
            null
        }
    }

    /**
     * Build a [DeliveryDetailsRequest]
     */
    private fun buildDeliveryDetailsRequest(
        zipCodeSelection: String,
        cartTotal: Int,
        cartQuantity: Int,
        basketId: String
    ) = DeliveryDetailsRequest(
        banner.bannerKey,
        zipCodeSelection,
        cartTotal,
        cartQuantity,
        basketId
    )

    /**
     * Call the service to get Bootstrap values for the store
     *
     * @param banner banner
     * @param division division
     * @param store store
     */
    suspend fun getBootStrapServiceCall(
        banner: String,
        division: String,
        store: String
    ): List<BootstrapFeatureWrapper>? {

        return try {
            val response = bootstrapService.getBootstrapFeaturesForStore(banner, division, store)
            // A successful response without a body is treated like a failed call and yields null.
            if (response.isSuccessful()) {
                val bootstrapFeaturesResponse = response.body()
                if (bootstrapFeaturesResponse != null) {
                    bootstrapFeaturesResponse.features
                } else null
            } else null
        } catch (exception: IOException) {
            null
        }
    }
}

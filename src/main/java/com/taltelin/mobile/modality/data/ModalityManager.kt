package com.taltelin.mobile.modality.data

import com.google.gson.Gson
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsRequest
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsResponse
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResult
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.validation.ZipCodeString
import java.io.IOException
import java.util.Date
import javax.inject.Inject

public class ModalityManager @Inject constructor(
    private val clickListManager: ClickListManager,
    private val mobileFulfillmentApi: MobileFulfillmentApi,
    private val banner: ConfigurableBanner,
    private val preferencesManager: TaltelinPreferencesManager,
    private val modalityProvider: ModalityProvider,
    private val cartHelper: CartHelper,
    private val customerProfileRepository: CustomerProfileRepository,
) {

    public companion object {

        private const val CACHED_FULFILLMENT_RESPONSE_KEY = "cached_fulfillment_response_json"
        private const val CACHED_MODALITY_FEES_RESPONSE_KEY = "cached_modality_fees_response_json"
        private const val CART_TOTAL = 0.0
        private const val FIVE_MINUTES_MILLI = 300000
        private const val ONE_HOUR_MILLI = 3600000
    }

    /**
     * Retrieves the modality info (try cached data, if too old or non-existent, get new info from API call).
     *
     * @param pickUp the store to retrieve modality info for as a possible pickup (for quick visit)
     * @param zipCode the zipCode to retrieve modality info for as a possible delivery ZIP code (for quick visit)
     * @param inStore the store to retrieve modality info for as a possible in store order (ex: in store return)
     * @param delivery the store to retrieve modality info for as a delivery (for current order)
     * @return modality info object
     */
    public suspend fun getModalityInfo(
        pickUp: StoreId?,
        zipCode: String?,
        inStore: StoreId? = null,
        delivery: StoreId?,
    ): FulfillmentOptionsResponse? = getFulfillmentOptions(
        pickUp = pickUp,
        zipCode = zipCode,
        inStore = inStore,
        delivery = delivery,
    )

    /**
     * Retrieves the modality fees info (try to get the cached data, if too old or non-existent, get new info from API call).
     *
     * @param zipCode the ZIP code to look up fees for
     * @return modality fees info, or null if the lookup failed
     */
    public suspend fun getModalityFees(
        zipCode: String,
    ): ModalityFeesCacheResponse? {
        // Only IOException is caught. Any other exception from the cache read or the provider
        // propagates to the caller.
        try {
            val cachedResponse = getCachedModalityFeesResponse()

            // Fees are cached for one hour. The same forceReservationCheck flag as the fulfillment
            // cache is read here, but only the fulfillment lookup clears it, so a fees refresh
            // does not keep that lookup from asking for the reservations again.
            if (clickListManager.forceReservationCheck ||
                !isCacheTimestampValid(
                        cachedResponse?.timeStamp,
                        ONE_HOUR_MILLI,
                    )
            ) {
                // removePlus4 trims a ZIP+4 down to its five-digit form. When it yields null, the
                // lookup stops with null and the cache is left untouched.
                val zip: String = ZipCodeString(zipCode).removePlus4() ?: return null
                when (val response = modalityProvider.getModalityFessByZipCode(zip)) {
                    is ModalityFeesResult.Fees -> {
                        return saveModalityFeesCachedResponse(response.modalityFees)
                    }

                    is ModalityFeesResult.Failure -> {
                        // A failed fee lookup returns null instead of falling back to the stale
                        // cache, which differs from getFulfillmentOptions.
                        return null
                    }
                }
            }
            return cachedResponse
        } catch (ex: IOException) {
        }
        return null
    }

    // Internal
    // *********************************************************************************************************************************************

    /**
     * @param pickUp the store to retrieve modality info for as a possible pickup (for quick visit)
     * @param zipCode the zipCode to retrieve modality info for as a possible delivery ZIP code (for quick visit)
     * @param inStore the store to retrieve modality info for as a possible in store order (ex: in store return)
     * @param delivery the store to retrieve modality info for as a delivery (for current order)
     * @return modality info object
     */
    internal suspend fun getFulfillmentOptions(
        pickUp: StoreId?,
        zipCode: String?,
        inStore: StoreId?,
        delivery: StoreId?,
    ): FulfillmentOptionsResponse? {
        val request = createFulfillmentRequest(
            pickUp = pickUp,
            zipCode = zipCode,
            inStore = inStore,
            delivery = delivery,
        )
        try {
            val cachedResponse = getCachedFulfillmentResponse()
            if (clickListManager.forceReservationCheck || !isCacheTimestampValid(
                    cachedResponse?.getTimeStamp(),
                    FIVE_MINUTES_MILLI,
                )
            ) {
                // Refetches when the caller forces a reservation check or the cached response is
                // missing or at least five minutes old. The blocking execute() call throws
                // IOException on network failure, which the catch below turns into null.
                val response = mobileFulfillmentApi.getFulfillmentOptions(request).execute()
                if (response.isSuccessful) {
                    // The force flag is cleared only after a successful response, so a failed call
                    // leaves it set and the next request tries the network again.
                    clickListManager.forceReservationCheck = false
                    saveCachedFulfillmentResponse(response.body())
                    return response.body()
                }
            }
            // Returns the cached response when the API call is not successful, even when that
            // cache is stale. Null is returned if nothing was cached.
            return cachedResponse
        } catch (ex: IOException) {
        }
        return null
    }

    private fun saveCachedFulfillmentResponse(fulfillmentOptionsResponse: FulfillmentOptionsResponse) {
        // The timestamp is stamped onto the response before serializing, so the stored JSON
        // carries its own age for isCacheTimestampValid.
        fulfillmentOptionsResponse.setTimestamp(System.currentTimeMillis().toString())
        val serializeToJson = Gson().toJson(fulfillmentOptionsResponse).toString()
        preferencesManager.setString(CACHED_FULFILLMENT_RESPONSE_KEY, serializeToJson)
    }

    private fun getCachedFulfillmentResponse(): FulfillmentOptionsResponse? {
        val json =
            preferencesManager.getString(
                CACHED_FULFILLMENT_RESPONSE_KEY,
                "",
            )
        // An empty or blank stored string means nothing was cached yet, because "" is the default
        // passed to getString.
        return if (json.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(json, FulfillmentOptionsResponse::class.java)
        }
    }

    private fun saveModalityFeesCachedResponse(
        modalityFees: List<ModalityFee>,
    ): ModalityFeesCacheResponse {
        // The fees list is wrapped and timestamped, then persisted, and the same object is
        // returned so the caller sees the new timestamp.
        val modalityFeeCachedResponse = ModalityFeesCacheResponse(modalityFees)
        modalityFeeCachedResponse.timestamp = System.currentTimeMillis().toString()
        val serializeToJson = Gson().toJson(modalityFeeCachedResponse).toString()
        preferencesManager.setString(CACHED_MODALITY_FEES_RESPONSE_KEY, serializeToJson)
        return modalityFeeCachedResponse
    }

    private fun getCachedModalityFeesResponse(): ModalityFeesCacheResponse? {
        val json =
            preferencesManager.getString(
                CACHED_MODALITY_FEES_RESPONSE_KEY,
                "",
            )
        return if (json.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(json, ModalityFeesCacheResponse::class.java)
        }
    }

    /**
     * A null timestamp counts as expired. For example, a response saved 299000 ms ago is valid
     * under FIVE_MINUTES_MILLI (300000), and one saved 300000 ms ago is not.
     */
    private fun isCacheTimestampValid(timestamp: Date?, validFor: Int): Boolean =
        timestamp != null && Date().time - timestamp.time < validFor

    /**
     * @param pickUp as a possible pickup (for quick visit)
     * @param zipCode as a possible delivery ZIP code (for quick visit)
     * @param inStore as a possible in store order (ex: in store return)
     * @param delivery as a delivery (for current order)
     */
    internal suspend fun createFulfillmentRequest(
        pickUp: StoreId?,
        zipCode: String?,
        inStore: StoreId?,
        delivery: StoreId?,
    ): FulfillmentOptionsRequest {
        val bannerKey = banner.getBannerKey()
        val pickupDivisionNumber = pickUp?.division
        val pickupStoreNumber = pickUp?.store
        // Cart totals are looked up only for stores that were supplied. A missing store
        // contributes 0.0, so the request always carries numeric totals.
        val deliveryTotal = if (delivery == null) CART_TOTAL else cartHelper.getCartTotals(
            storeId = delivery,
            basketType = BasketType.FULFILLABLE,
            modalityType = ModalityType.DELIVERY,
        ).toDouble()
        val pickupTotal =
            if (pickUp == null) CART_TOTAL else cartHelper.getCartTotals(
                storeId = pickUp,
                basketType = BasketType.FULFILLABLE,
                modalityType = ModalityType.PICKUP,
            ).toDouble()
        // The delivery cart count is always read, even when no delivery store was given.
        val deliveryCartCount = cartHelper.getCartCount(
            basketType = BasketType.FULFILLABLE,
            modalityType = ModalityType.DELIVERY,
        ).toInt()
        val inStoreDivision = inStore?.division
        val inStoreStore = inStore?.store
        val profile = customerProfileRepository.getActiveProfile()
        // Without an active profile, an empty card number is sent instead of null.
        val cardNumber = profile?.loyaltyCardNumber ?: ""
        // The arguments are positional, so their order must match the FulfillmentOptionsRequest
        // constructor parameters.
        return FulfillmentOptionsRequest(
            bannerKey,
            deliveryCartCount,
            pickupDivisionNumber,
            pickupStoreNumber,
            zipCode,
            inStoreDivision,
            inStoreStore,
            pickupTotal,
            deliveryTotal,
            cardNumber,
        )
    }
}

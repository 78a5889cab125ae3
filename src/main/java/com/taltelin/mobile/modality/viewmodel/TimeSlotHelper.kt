package com.taltelin.mobile.modality.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsResponse
import com.taltelin.mobile.checkout.domain.FulfillmentResponse
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityFeesCacheResponse
import com.taltelin.mobile.modality.data.ModalityManager
import com.taltelin.mobile.modality.data.ModalityOption
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.validation.ZipCodeString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The helper class for the time slot feature of fulfillment options.
 */
class TimeSlotHelper @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val modalityManager: ModalityManager,
    private val lafSelectors: LAFSelectors,
    private val context: Context
) {
    /**
     * Helper class method to take a FulfillmentOptionsResponse from the API
     * and store it in a live data that will automatically update it's subscribers.
     *
     * @param timeSlotLiveData the live data that will cause subscribers to update
     */
    suspend fun handleFulfillmentResponse(timeSlotLiveData: MutableLiveData<ModalityViewState>) {
        withContext(Dispatchers.IO) {
            val viewState =
                modalityManager.getModalityInfo(
                    lafSelectors.storeId(ModalityType.PICKUP),
                    getZipCodeForFulfillmentRequest(),
                    lafSelectors.storeId(ModalityType.IN_STORE),
                    lafSelectors.storeId(ModalityType.DELIVERY)
                )?.let {
                    // A null result from getModalityInfo is treated as the service being down. The
                    // user then sees "not available" options instead of an error being thrown.
                    createFulfillmentOptionsViewState(it)
                } ?: createServiceIsDownViewState()

            // postValue is used because this runs on the IO dispatcher, and setValue may only be
            // called on the main thread. If several values are posted before the main thread runs,
            // only the last one is delivered.
            timeSlotLiveData.postValue(viewState)
        }
    }

    /**
     * Contains logic to determine which zip code to build in-store time slots for fulfillment calls.
     * Uses the delivery zip code and returns null if it is not a valid US ZIP code.
     */
    @VisibleForTesting
    fun getZipCodeForFulfillmentRequest(): String? {
        // Only the delivery postal code is used here, with no fallback to the other modalities. If
        // delivery has no postal code, the empty string fails validation and the request goes out
        // with a null zip.
        val zipCode = getZipCode(forDelivery = true)
        return if (ZipCodeString(zipCode).isValidUSZip()) zipCode else null
    }

    /**
     * Gets the postal code of the delivery modality, or of the ship modality
     * when [forDelivery] is false. Returns an empty string if there is none.
     */
    fun getZipCode(forDelivery: Boolean): String {
        val modalityType = if (forDelivery) {
            ModalityType.DELIVERY
        } else {
            ModalityType.SHIP
        }

        return lafSelectors.postalCode(modalityType) ?: ""
    }

    /**
     * Validates whether the zipcode contain a valid US Zip code or not. Returns null if not valid US
     * ZIP code.
     */
    @VisibleForTesting
    fun getZipCodeForFeesRequest(): String? {
        val zipCode = getZipCodeForFees()
        return if (ZipCodeString(zipCode).isValidUSZip()) zipCode else null
    }

    /**
     * Picks the first available postal code of the delivery, ship, pickup and in store
     * modalities, in that order.
     */
    private fun getZipCodeForFees(): String {
        // Unlike getZipCode, this falls through every modality until one has a postal code. The
        // result can come from the pickup or in-store store even when there is no delivery or ship
        // address.
        return lafSelectors.postalCode(ModalityType.DELIVERY)
            ?: lafSelectors.postalCode(ModalityType.SHIP)
            ?: lafSelectors.postalCode(ModalityType.PICKUP)
            ?: lafSelectors.postalCode(ModalityType.IN_STORE)
            ?: ""
    }

    /**
     * Gets the address of the delivery or ship modality. Falls back to the zip code
     * when there is no first address line.
     *
     * @param forDelivery true for the delivery address, false for the ship address
     *
     * @return String the address of the modality
     */
    @VisibleForTesting
    internal fun getModalityAddress(forDelivery: Boolean): String {
        val addressForModality: Address? = if (forDelivery) {
            lafSelectors.addressForModalityType(ModalityType.DELIVERY)
        } else {
            lafSelectors.addressForModalityType(ModalityType.SHIP)
        }
        val addy = addressForModality?.firstAddressLine

        // An address whose first line is null or empty falls back to the bare postal code. That in
        // turn can be an empty string, which leaves the description text without an address.
        return if (addy.isNullOrEmpty()) {
            getZipCode(forDelivery)
        } else {
            addy
        }
    }

    /**
     * Creates a ModalityViewState from time slot data.
     *
     * @param fulfillmentOptionsResponse the option data from the api
     *
     * @return timeSlotViewState the viewState to be consumed by a UI view
     */
    private suspend fun createFulfillmentOptionsViewState(
        fulfillmentOptionsResponse: FulfillmentOptionsResponse
    ): ModalityViewState {
        return ModalityViewState(
            getCurrentModalityType(),
            createModalityOptions(fulfillmentOptionsResponse)
        )
    }

    private fun getCurrentModalityType(): ModalityType {
        return lafSelectors.getActiveModalityType()
    }

    /**
     * Creates a list of modality options.
     *
     * @param fulfillmentOptionsResponse the option data from the api
     *
     * @return list of modality options from the api response
     */
    private suspend fun createModalityOptions(
        fulfillmentOptionsResponse: FulfillmentOptionsResponse
    ): List<ModalityOption> {

        // The list order sets the order of the options: pickup, delivery, ship, then in-store. The
        // service-down list keeps the same order.
        return listOf(
            createPickupModality(),
            createDeliveryModality(),
            createShipModality(),
            createInStoreModality(fulfillmentOptionsResponse)
        )
    }

    /**
     * Creates a modality option from time slot data for the in store modality.
     *
     * @param fulfillmentOptionsResponse response data
     *
     * @return the modality option
     */
    private fun createInStoreModality(fulfillmentOptionsResponse: FulfillmentOptionsResponse?): ModalityOption {
        var timeFrame = ""
        val inStoreTimeSlots = getFulfillmentResponseForInStore(fulfillmentOptionsResponse)

        val modalityType = ModalityType.IN_STORE
        val currency = lafSelectors.customerDisplayString(modalityType) ?: ""

        // The time frame is built only when month, day and time frame are all present. Otherwise
        // it stays empty. For example, "Jan", "Mon" and "9-10am" give "Jan Mon | 9-10am".
        if (inStoreTimeSlots?.monthAbvName != null
            && inStoreTimeSlots.dayName != null
            && inStoreTimeSlots.timeFrame != null
        ) {
            val timeFrameBuilder = StringBuilder()
            timeFrameBuilder
                .append(inStoreTimeSlots.monthAbvName ?: "")
                .append(' ')
                .append(inStoreTimeSlots.dayName)
                .append(" | ")
                .append(inStoreTimeSlots.timeFrame ?: "")

            timeFrame = timeFrameBuilder.toString()
        }

        // For in-store, the customer display string fills both the address and the price fields.
        return ModalityOption(
            type = modalityType,
            modalityAddress = currency,
            modalityName = timeFrame,
            ctaName = "",
            price = currency,
            enabled = true,
            selected = isModalityTheCurrentlySelected(modalityType),
            modalitySlotReserved = inStoreTimeSlots?.reserved ?: false,
            modalityIconResId = com.taltelin.mobile.modality.R.drawable.kds_icons_shop_in_store,
            postalCode = lafSelectors.postalCode(modalityType) ?: "",
            isModalityTrusted = lafSelectors.isModalityTrusted(modalityType)

        )
    }

    private fun getFulfillmentResponseForInStore(fulfillmentOptionsResponse: FulfillmentOptionsResponse?): FulfillmentResponse? {
        // Only the first response whose type equals "InStore" is used, and the match is
        // case-sensitive. If the list is null or has no such response, the option has no time
        // frame and is not reserved.
        return fulfillmentOptionsResponse?.fulfillmentResponse
            ?.find { it.fulfillmentType == FULFILLMENT_TYPE_IN_STORE }
    }

    /**
     * Creates a modality option for the ship modality.
     *
     * @return the modality option
     */
    private suspend fun createShipModality(): ModalityOption {

        val modalityType = ModalityType.SHIP

        val bulkTextCommon = context.getString(R.string.modality_desc_order_bulk)

        val modalityAddress = getModalityAddress(false)

        return ModalityOption(
            type = modalityType,
            modalityAddress = context.getString(
                R.string.modality_ship_desc,
                modalityAddress
            ),
            modalityName = bulkTextCommon,
            ctaName = bulkTextCommon,
            price = getFeePriceForModality(modalityType),
            enabled = true,
            selected = isModalityTheCurrentlySelected(ModalityType.SHIP),
            modalitySlotReserved = false,
            modalityIconResId = com.taltelin.mobile.modality.R.drawable.kds_icons_ship_to_home,
            postalCode = modalityAddress,
            isModalityTrusted = lafSelectors.isModalityTrusted(modalityType)

        )
    }

    /**
     * Creates a modality option for the pickup modality.
     *
     * @return the modality option
     */
    private suspend fun createPickupModality(): ModalityOption {
        val isPickupEnabled = isPickupEnabled()

        val isTrusted = lafSelectors.isModalityTrusted(ModalityType.PICKUP)

        val modalityType = ModalityType.PICKUP
        val ctaName =
            context.getString(
                R.string.modality_desc_at_store
            )

        val storeName = lafSelectors.vanityName(modalityType)
            ?: context.getString(R.string.modality_pickup_desc_fallback)

        return ModalityOption(
            type = modalityType,
            modalityAddress = context.getString(
                R.string.modality_pickup_desc,
                storeName
            ),
            modalityName = ctaName,
            ctaName = ctaName,
            price = getFeePriceForModality(modalityType),
            enabled = isPickupEnabled,
            selected = isModalityTheCurrentlySelected(ModalityType.PICKUP),
            modalitySlotReserved = false,
            modalityIconResId = com.taltelin.mobile.modality.R.drawable.kds_icons_pickup,
            postalCode = lafSelectors.postalCode(ModalityType.PICKUP) ?: "",
            isModalityTrusted = isTrusted

        )
    }

    /**
     * Creates a modality option for the delivery modality.
     *
     * @return the modality option
     */
    private suspend fun createDeliveryModality(): ModalityOption {
        val modalityType = ModalityType.DELIVERY
        val isTrusted = lafSelectors.isModalityTrusted(modalityType)

        val deliveryAddress = getModalityAddress(true)

        val ctaName =
            context.getString(
                R.string.modality_desc_to_door
            )

        return ModalityOption(
            type = modalityType,
            modalityAddress = context.getString(
                R.string.modality_delivery_desc,
                deliveryAddress
            ),
            modalityName = ctaName,
            ctaName = ctaName,
            price = getFeePriceForModality(modalityType),
            enabled = true,
            selected = isModalityTheCurrentlySelected(ModalityType.DELIVERY),
            modalitySlotReserved = false,
            modalityIconResId = com.taltelin.mobile.modality.R.drawable.kds_icons_delivery,
            postalCode = getModalityAddress(true),
            isModalityTrusted = isTrusted
        )
    }

    /**
     * Whether or not the current time slot modality option is the same as the one passed in
     * param1.
     * @param currentModality the modality type for which we want to check selected state
     * @return whether the passed in modality type is the same one is the current active one
     */
    private fun isModalityTheCurrentlySelected(currentModality: ModalityType): Boolean =
        currentModality == lafSelectors.activeModalityType()

    /**
     * Gets the display text of the fee for a modality. Pickup and delivery fees come from the
     * fees service, the ship fee comes from bootstrap.
     *
     * @param modalityType the modality to get the fee for
     *
     * @return the fee text, or an empty string if there is none
     */
    suspend fun getFeePriceForModality(modalityType: ModalityType): String {
        // Every call re-derives the zip code and asks for the fees again. Pickup, delivery and
        // ship each call this once per view state, so the three calls share no result here.
        val zipCode = getZipCodeForFeesRequest()

        val fees: ModalityFeesCacheResponse? =
            zipCode?.let { modalityManager.getModalityFees(zipCode) }
        val fee = fees?.modalityFees?.find { it.modalityType == modalityType }

        return when (modalityType) {
            // Pickup and delivery show an empty price when the zip code is invalid, when no fees
            // came back, or when no fee has a matching modality type.
            ModalityType.PICKUP,
            ModalityType.DELIVERY -> fee?.displayText ?: ""
            // The ship price ignores the fees service entirely. It is read from bootstrap even
            // when the zip code is invalid and no fees were fetched.
            ModalityType.SHIP -> getShipFeeFromBootstrap()
            else -> ""
        }
    }

    /**
     * Gets the ship fee from bootstrap.
     *
     * @return String the ship fee
     */
    private fun getShipFeeFromBootstrap(): String {
        val modalityFeePrices = getModalityFeePrices()

        // The bootstrap value is a ";"-separated list, and the ship fee is its third entry (index
        // 2). For example "a;b;c" gives "c", while "a;b" has only two entries and gives an empty
        // string, so a short or missing value never throws.
        return if (modalityFeePrices.size > SHIP_FEE_POSITION) {
            modalityFeePrices[SHIP_FEE_POSITION]
        } else {
            ""
        }
    }

    /**
     * Retrieves a list of modality fee prices.
     *
     * @return the list of modality prices from bootstrap.
     */
    private fun getModalityFeePrices(): List<String> {
        return configurationComponent.getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.MODALITY_PRICES)
            ?.split(BOOTSTRAP_VALUE_SEPARATOR)
            ?: emptyList()
    }

    /**
     * Creates a ViewState for when the modality info could not be fetched.
     */
    private fun createServiceIsDownViewState(): ModalityViewState {
        return ModalityViewState(getCurrentModalityType(), createServiceDownModalityOptions())
    }

    /**
     * Creates a list of modality options that indicate the service is not available.
     *
     * @return list of service down modality options
     */
    private fun createServiceDownModalityOptions(): List<ModalityOption> {
        return listOf(
            serviceDownModalityOption(ModalityType.PICKUP),
            serviceDownModalityOption(ModalityType.DELIVERY),
            serviceDownModalityOption(ModalityType.SHIP),
            createInStoreModality(null)
        )
    }

    private fun serviceDownModalityOption(modalityType: ModalityType): ModalityOption {
        // Ship still shows its own address when the service is down, because that text does not
        // depend on the failed call. The other options show the fetch-error text instead.
        val modalityAddress = if (modalityType == ModalityType.SHIP) {
            context.getString(R.string.modality_ship_desc, getModalityAddress(false))
        } else {
            context.getString(R.string.modality_fetch_error)
        }
        val unavailableText = context.getString(R.string.not_available)
        return ModalityOption(
            type = modalityType,
            modalityAddress = modalityAddress,
            modalityName = unavailableText,
            ctaName = unavailableText,
            price = "",
            enabled = true,
            selected = isModalityTheCurrentlySelected(modalityType),
            modalitySlotReserved = false,
            modalityIconResId = when (modalityType) {
                ModalityType.PICKUP -> com.taltelin.mobile.modality.R.drawable.kds_icons_pickup
                ModalityType.DELIVERY -> com.taltelin.mobile.modality.R.drawable.kds_icons_delivery
                else -> com.taltelin.mobile.modality.R.drawable.kds_icons_ship_to_home
            },
            postalCode = ""
        )
    }

    private fun isPickupEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)
    }

    /**
     * Companion object to hold constants.
     */
    companion object {

        const val SHIP_FEE_POSITION = 2

        /**
         * Bootstrap value separator.
         */
        const val BOOTSTRAP_VALUE_SEPARATOR = ";"

        /**
         * Fulfillment type of the in store time slots.
         */
        const val FULFILLMENT_TYPE_IN_STORE = "InStore"
    }
}

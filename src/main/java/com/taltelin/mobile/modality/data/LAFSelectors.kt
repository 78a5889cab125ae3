package com.taltelin.mobile.modality.data

import androidx.lifecycle.LiveData
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.LAFLiveData
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * Reads the user's modalities from the stored LAF header and modality preferences: the active
 * modality, and the store, address and flags of a modality.
 *
 * Each selector that takes a [ModalityType] reads that modality's primary entry; with null it
 * reads the active modality.
 */
class LAFSelectors @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser
) {

    /** The active modality, or the default modality when none is stored. */
    val activeModalityType: ModalityType
        @JvmName("activeModalityTypeOrDefault") get() = getActiveModalityType()

    /** @return the active modality, or null when none is stored */
    fun activeModalityType(): ModalityType? = modalityPrefsParser.retrieveActiveModalityType()

    /** @return the active modality, or the default modality when none is stored */
    fun getActiveModalityType(): ModalityType =
        activeModalityType() ?: ModalityType.defaultModalityType

    /** @return the type of the stored modality with this id, or null */
    fun modalityTypeById(modalityId: String): ModalityType? =
        modalityPrefsParser.retrieveModalityTypeById(selectedModalityId = modalityId)

    /** @return the modalities the user's destination offers */
    fun getEnabledModalityTypes(): List<ModalityType> =
        destinationCapabilities().filterValues { it }.keys.sortedBy { it.ordinal }

    /** @return for each modality, whether the user's destination offers it */
    fun destinationCapabilities(): Map<ModalityType, Boolean> =
        modalityPrefsParser.getDestinationCapabilities() ?: emptyMap()

    /** Posts a new value whenever the LAF header changes. */
    fun lafHeaderUpdatedLiveData(): LiveData<LAFLiveData> = modalityPrefsParser.lafLiveData

    /** @return whether the user's store hides its store-based features */
    fun hideStoreBasedFeatures(): Boolean = modalityPrefsParser.getHideStoreBasedFeatures()

    /** @return the content market of the user's destination, e.g. "FL", or "" */
    fun contentMarketName(): String = modalityPrefsParser.getContentMarketName()

    @JvmOverloads
    fun divNumber(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveStoreDivisionNumber(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun storeNumber(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveStoreNumber(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun storeId(modalityType: ModalityType? = null): StoreId? =
        modalityPrefsParser.retrieveStoreId(modalityALayerString = modalityType?.aLayerSerializedName)

    /** @return the division and store number as one string, e.g. "01400123" */
    @JvmOverloads
    fun divStore(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveDivStore(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun locationId(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveLocationId(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun city(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveCity(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun stateCode(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveState(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun postalCode(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrievePostalCode(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun streetAddressOrPostalCode(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveStreetAddressOrPostalCode(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun addressForModalityType(modalityType: ModalityType? = null): Address? =
        modalityPrefsParser.retrieveAddressForModalityType(modalityALayerString = modalityType?.aLayerSerializedName)

    /** @return the store's vanity name */
    @JvmOverloads
    fun vanityName(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveVanityName(modalityALayerString = modalityType?.aLayerSerializedName)

    /** @return the store's vanity name, or the destination's postal code when there is none */
    @JvmOverloads
    fun customerDisplayString(modalityType: ModalityType? = null): String? =
        modalityPrefsParser.retrieveCustomerDisplayString(modalityALayerString = modalityType?.aLayerSerializedName)

    @JvmOverloads
    fun getLocation(modalityType: ModalityType? = null): Location? =
        modalityPrefsParser.retrieveLocation(modalityALayerString = modalityType?.aLayerSerializedName)

    /** @return whether the user chose the modality (rather than it being guessed) */
    @JvmOverloads
    fun isModalityTrusted(modalityType: ModalityType? = null): Boolean =
        modalityPrefsParser.retrieveIsModalityTrusted(modalityALayerString = modalityType?.aLayerSerializedName)

    /** @return whether the cart can be used: true for every modality but in-store */
    @JvmOverloads
    fun isCartEnabled(modalityType: ModalityType? = null): Boolean =
        modalityPrefsParser.retrieveIsCartEnabled(modalityType = modalityType)
}

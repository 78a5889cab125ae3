package com.taltelin.mobile.modality.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.domain.contract.ModalityFeeContract
import com.taltelin.mobile.modality.domain.contract.ModalityPreferencesContract
import com.taltelin.mobile.modality.domain.contract.StoreDetailsContract
import com.taltelin.mobile.store.model.FacilityType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the modality service's bodies into [Modality] rows, and keeps the last preferences it read
 * so a preferences update need not fetch them again.
 */
@Singleton
class ModalityConverter @Inject constructor() {

    /**
     * The preferences of the last preferences body converted, or null before the first one.
     */
    @Volatile
    var modalityPreferences: ModalityPreferencesContract? = null
        private set

    /**
     * Reads {"data": {"modalityPreferences": {...}}}: each modality is primary when its id is the
     * one listed for its type under primaryModality, and active when it is primary and its type is
     * the activeModality type.
     */
    fun fromContract(body: JsonObject?): List<Modality> {
        val preferences = ((body?.get(MEMBER_NAME_DATA) as? JsonObject)
            ?.get(MEMBER_NAME_MODALITY_PREFERENCES) as? JsonObject)
            ?.let { gson.fromJson(it, ModalityPreferencesContract::class.java) }
            ?: return emptyList()
        modalityPreferences = preferences

        val activeType = ModalityType.getModalityTypeFromALayerString(preferences.activeModality)
        return preferences.modalities.orEmpty().map { modality ->
            val isPrimary = preferences.primaryModality
                ?.get(modality.modalityType.aLayerSerializedName) == modality.id
            normalize(modality, preferences.storeDetails).copy(
                isPrimaryModality = isPrimary,
                isActiveModality = isPrimary && modality.modalityType == activeType
            )
        }
    }

    /**
     * Reads {"data": {"modalities": [...], "storeDetails": [...]}}: options the user may pick, none
     * of them primary, active or chosen by the user.
     */
    fun fromOptionsContract(body: JsonObject?): List<Modality> {
        val options = body?.getAsJsonObject(MEMBER_NAME_DATA)
            ?.let { gson.fromJson(it, ModalityPreferencesContract::class.java) }
            ?: return emptyList()
        return options.modalities.orEmpty().map { modality ->
            normalize(modality, options.storeDetails).copy(
                isPrimaryModality = false,
                isActiveModality = false,
                isTrustedSource = false
            )
        }
    }

    /**
     * Fees of an unknown modality type are dropped; a missing text becomes empty.
     */
    fun fromFeesContract(fees: List<ModalityFeeContract>?): List<ModalityFee> =
        fees.orEmpty().mapNotNull { fee ->
            ModalityType.getModalityTypeFromALayerString(fee.modalityType)?.let {
                ModalityFee(it, fee.displayText ?: "")
            }
        }

    /**
     * The service fills in the store details itself, so they are not sent back with an update.
     */
    fun removeStoreDetailsFromPreferencesContract(
        preferences: ModalityPreferencesContract?
    ): ModalityPreferencesContract? = preferences?.copy(storeDetails = null)

    /**
     * Joins a modality with the store its destination (or fulfilment store) names, and fills the
     * columns the body may leave out.
     */
    @Suppress("USELESS_ELVIS", "UNNECESSARY_SAFE_CALL")
    private fun normalize(modality: Modality, stores: List<StoreDetailsContract>?): Modality {
        val locationId = modality.destination?.locationId ?: modality.fallbackFulfillment
        val store = stores?.firstOrNull { it.locationId == locationId }
        return modality.copy(
            fallbackFulfillment = modality.fallbackFulfillment ?: "",
            source = modality.source ?: "",
            storeDetails = store?.let { toStoreDetails(it) } ?: modality.storeDetails
        )
    }

    private fun toStoreDetails(store: StoreDetailsContract): StoreDetails {
        val address = store.address.address
        return StoreDetails(
            store.locationId,
            store.banner,
            store.brand,
            Address(
                address.addressLines,
                address.cityTown,
                store.vanityName,
                address.postalCode,
                address.stateProvince,
                isUserDefaulted = false,
                address.countryCode,
                address.county
            ),
            store.divisionNumber,
            store.storeNumber,
            store.vanityName,
            store.location,
            FacilityType.valueOfOrUnknown(store.storeType)
        )
    }

    private companion object {
        const val MEMBER_NAME_DATA = "data"
        const val MEMBER_NAME_MODALITY_PREFERENCES = "modalityPreferences"
        val gson = Gson()
    }
}

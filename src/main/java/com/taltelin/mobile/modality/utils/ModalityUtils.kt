/*
 * Builds a fresh Modality record from a store, from a bare division-and-store string, or from a
 * delivery address, each time with a random UUID id and the current time in milliseconds.
 * buildTempModalityForModify picks the path: DELIVERY goes to the delivery builder, which keeps
 * the caller's address and location and uses the store's facilityId, and every other type goes
 * through buildModalityFromStore. The object keeps no state. Every public path passes 0.0 and
 * false for the trailing flags, so no modality built here is primary or active.
 */
package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import java.util.UUID

/**
 * Builds Modality Based On Store and ModalityType.
 */
object ModalityUtils {
    fun buildTempModalityForModify(
        store: TaltelinStore,
        type: ModalityType,
        deliveryAddress: Address,
        location: Location?
    ) : Modality {
        // Only DELIVERY takes the address branch; SHIP falls to the store branch here, even though
        // the delivery builder would accept it.
        return when (type) {
            ModalityType.DELIVERY -> {
                buildModalityForDelivery(deliveryAddress, store.facilityId, type, location)
            }
            else -> buildModalityFromStore(store, type)
        }
    }

    fun buildModalityFromStore(taltelinStore: TaltelinStore, modalityType: ModalityType): Modality {
        val divisionAndStoreNumber = taltelinStore.divisionAndStoreNumber

        val address = taltelinStore.address
        val countryCode = address?.countryCode ?: ""
        // An empty county string becomes null, so Address gets either a non-empty county or null,
        // never "".
        val county =
            address?.county?.takeIf { it.isNotEmpty() }

        // The street address and second line form the lines list, the store's vanity name sits
        // between city and postal code, and isUserDefaulted is false.
        val neededDestinationAddress = Address(
            listOf(address.streetAddress, address.addressLine2),
            address.city,
            taltelinStore.vanityName,
            address.postalCode,
            address.state,
            isUserDefaulted = false,
            countryCode, county
        )

        // The same address object built above is shared by StoreDetails and the Destination,
        // bannerKey fills two slots, and the coordinates become a Location.
        val storeDetails = StoreDetails(
            divisionAndStoreNumber,
            taltelinStore.bannerKey,
            taltelinStore.bannerKey,
            neededDestinationAddress,
            taltelinStore.divisionNumber,
            taltelinStore.storeNumber,
            taltelinStore.vanityName,
            Location(taltelinStore.latitude, taltelinStore.longitude),
            FacilityType.valueOfOrUnknown(taltelinStore.nonMobileStoreType),
        )

        // divisionAndStoreNumber serves as the destination id and both store-id arguments; the
        // Destination gets no Location.
        return buildModality(
            modalityType,
            Destination(divisionAndStoreNumber, neededDestinationAddress, null),
            divisionAndStoreNumber,
            storeDetails,
        )
    }

    /**
     * Only the id string is known, so the Destination has no address or location and no
     * StoreDetails is attached.
     */
    fun buildModalityFromDivStore(divStore: String, modalityType: ModalityType): Modality {
        return buildModality(
            modalityType,
            Destination(divStore, null, null),
            divStore,
            null,
        )
    }

    private fun buildModalityForDelivery(
        address: Address,
        storeID: String,
        modalityType: ModalityType,
        location: Location? = null
    ): Modality {
        // Any other type throws IllegalStateException with this message before a Modality is
        // built.
        check(modalityType == ModalityType.DELIVERY || modalityType == ModalityType.SHIP) {
            "Use Only For Ship Or Delivery"
        }
        // Unlike the store paths, the Destination has no id but carries the address and optional
        // location, storeID fills both store slots, and no StoreDetails is attached.
        return Modality(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            modalityType,
            Destination(
                null,
                address,
                location
            ),
            storeID,
            storeID,
            0.0,
            null,
            false,
            false,
            false
        )
    }

    /**
     * isActive and isPrimary default to false, and the public callers shown never override them.
     */
    private fun buildModality(
        modalityType: ModalityType,
        destination: Destination,
        divStoreNumber: String,
        storeDetails: StoreDetails?,
        isActive: Boolean = false,
        isPrimary: Boolean = false
    ): Modality {
        return Modality(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            modalityType,
            destination,
            divStoreNumber,
            divStoreNumber,
            0.0,
            storeDetails,
            isPrimary,
            isActive,
            false,
        )
    }
}

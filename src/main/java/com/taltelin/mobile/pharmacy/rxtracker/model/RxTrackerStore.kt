package com.taltelin.mobile.pharmacy.rxtracker.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO
import com.taltelin.mobile.pharmacy.util.capitalizeWords
import com.taltelin.mobile.store.model.Hours
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO
import kotlinx.android.parcel.Parcelize

/**
 * @property facilityId facilityId of the store
 * @property name: Name of the Store
 * @property address1: Address line 1
 * @property address2: Address line 2
 * @property pharmacyOperationalHours: Store Pharmacy Hours
 */
@Parcelize
data class RxTrackerStore(
    val facilityId: String,
    val name: String,
    val address1: String = "",
    val address2: String = "",
    var storeItem: Int = 1,
    var storeCount: Int = 1,
    val pharmacyOperationalHours: List<PharmacyOperationalHoursDTO>,
    val onlinePaymentEnabled: Boolean = false
) : Parcelable {
    /**
     * build keeps everything before the last space of the legal name; a name with no space is kept
     * whole. address2 is built as "City, ST 12345", with the city title-cased and the state
     * upper-cased. index and count fill storeItem and storeCount and default to 1 for a single
     * store. storeHours sits outside the constructor, so Parcelize does not write it; it is
     * rebuilt from pharmacyOperationalHours whenever the object is created.
     */
    companion object {

        /**
         * Builds a [RxTrackerStore] from the given [PharmacyDTO].
         */
        fun build(
            dto: PharmacyDTO,
            index: Int = 1,
            count: Int = 1
        ): RxTrackerStore = RxTrackerStore(
            facilityId = dto.facilityId,
            name = dto.pharmacyLegalName.substringBeforeLast(' ').capitalizeWords(),
            address1 = dto.address.streetAddress.capitalizeWords(),
            address2 = "${dto.address.city.capitalizeWords()}," +
                " ${dto.address.state.toUpperCase()} ${dto.address.postalCode}",
            storeItem = index,
            storeCount = count,
            pharmacyOperationalHours = dto.pharmacySchedule.pharmacyOperationHours,
            onlinePaymentEnabled = dto.isOnlinePaymentsEnabled
        )
    }

    /**
     * Converts @see [RxTrackerStore.pharmacyOperationalHours]
     * to a [List] of [Hours].
     */
    val storeHours: List<Hours> =
        TaltelinStore.convertPharmacyHoursToTaltelinStoreHours(pharmacyOperationalHours, true)
}

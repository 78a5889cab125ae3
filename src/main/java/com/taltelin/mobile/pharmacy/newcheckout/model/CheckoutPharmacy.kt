/*
 * Describes the pharmacy chosen at checkout. It is copied from an RxTrackerStore by the companion
 * build function and is Parcelable, so it can travel in an Intent or Bundle.
 */
package com.taltelin.mobile.pharmacy.newcheckout.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutPharmacy(
        val facilityId: String,
        val name: String,
        val address1: String,
        val address2: String,
        val pharmacyOperationalHours: List<PharmacyOperationalHoursDTO>,
        val onlinePaymentEnabled: Boolean
) : Parcelable  {
        companion object {
                /**
                 * Copies six store fields one for one, in constructor order. The operational hours
                 * list is passed by reference, not copied, so both objects share it.
                 */
                fun build(rxTrackerStore: RxTrackerStore): CheckoutPharmacy {
                        return CheckoutPharmacy(
                                rxTrackerStore.facilityId,
                                rxTrackerStore.name,
                                rxTrackerStore.address1,
                                rxTrackerStore.address2,
                                rxTrackerStore.pharmacyOperationalHours,
                                rxTrackerStore.onlinePaymentEnabled
                        )
                }
        }
}

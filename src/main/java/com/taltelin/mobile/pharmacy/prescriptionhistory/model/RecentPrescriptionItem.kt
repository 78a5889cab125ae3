package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel
import kotlinx.android.parcel.Parcelize

/**
 * One fill of a prescription in the patient's recent history, as its fill details show it.
 * patientPay is null while the cost is still to be determined.
 */
@Parcelize
data class RecentPrescriptionItem(
    val rxName: String,
    val lastFillDate: String?,
    val status: String?,
    val shippingInfo: ShippingInfo?,
    val isRetail: Boolean,
    val quantity: String,
    val supply: String,
    val requestMethod: String,
    val insurers: String,
    val patientPay: String?
) : Parcelable {

    companion object {
        /** The fill a prescription's details list as one of its refills. */
        fun buildFromRefillEvent(item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent) =
            RecentPrescriptionItem(
                rxName = item.rxName,
                lastFillDate = item.fillDate,
                status = null,
                shippingInfo = item.shippingAddress?.let { ShippingInfo(it) },
                isRetail = item.isRetail,
                quantity = item.quantity,
                supply = item.supply,
                requestMethod = item.requestedMethod,
                insurers = item.insurer.orEmpty().joinToString(", "),
                patientPay = item.amountPaid
            )
    }
}

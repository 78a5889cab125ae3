package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Class that captures a fulfillment JsonResponse
 */
@Parcelize
data class FulfillmentResponse(
    @SerializedName("fulfillmentType") @Expose var fulfillmentType: String? = null,
    @SerializedName("dayName") @Expose var dayName: String? = null,
    @SerializedName("dayOfMonth") @Expose var dayOfMonth: String? = null,
    @SerializedName("monthAbvName") @Expose var monthAbvName: String? = null,
    @SerializedName("timeFrame") @Expose var timeFrame: String? = null,
    @SerializedName("originalFee") @Expose var originalFee: String? = null,
    @SerializedName("finalFee") @Expose var finalFee: String? = null,
    @SerializedName("reserved") @Expose var reserved: Boolean = false,
    @SerializedName("reservationId") @Expose val reservationId: String?,
    @SerializedName("locationId") @Expose val locationId: String?,
    @SerializedName("dsp") @Expose val enrolledInDSP: Boolean? = false
) : Parcelable

package com.taltelin.mobile.checkout.payment.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.payment.PaymentCardType
import kotlinx.parcelize.Parcelize

/**
 * A card on file as the card endpoints send it: its id (the one an order is paid with), the
 * masked number, its kind and expiry, and whether it is the shopper's default.
 */
@Parcelize
data class PaymentCard(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("maskedCardNumber") val maskedCardNumber: String,
    @Expose @SerializedName("cardExpirationMonth") val cardExpirationMonth: Int,
    @Expose @SerializedName("cardExpirationYear") val cardExpirationYear: Int,
    @Expose @SerializedName("isDefault") val isDefault: Boolean,
    @Expose @SerializedName("isExpired") val isExpired: Boolean,
    @Expose @SerializedName("extendedDetails") val extendedDetails: ExtendedDetails
) : Parcelable {
    /** The card's kind (read from its service code) and the name it is shown under. */
    @Parcelize
    data class ExtendedDetails(
        @Expose @SerializedName("type") val type: PaymentCardType,
        @Expose @SerializedName("name") val name: String
    ) : Parcelable
}

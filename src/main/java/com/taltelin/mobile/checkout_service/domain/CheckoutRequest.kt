package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize

/**
 * Requests sent to the checkout service.
 */
sealed class CheckoutRequest : Parcelable {

    /**
     * Starts a checkout of a cart for a buyer, fulfilled by the given modality.
     */
    @Parcelize
    data class CreateRequest(
        val cartId: String,
        val buyer: Buyer,
        val fulfillment: CheckoutFulfillment,
        val lineItems: List<LineItem>,
        val modality: ModalityType,
        val checkoutOrigin: String
    ) : CheckoutRequest()
}

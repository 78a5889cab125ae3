package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One line of a checkout request: the product and quantity, whether its price is locked, any
 * adjustment, and who asked for the price.
 */
@Parcelize
data class LineItem(
    val cart: CheckoutCart,
    val lockedPrice: Boolean,
    val priceAdjustment: PriceAdjustment?,
    val requestedBy: ProductPriceRequest
) : Parcelable

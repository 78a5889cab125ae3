/*
 * Parcelable predictive search request that defaults to an empty term, free-form off, and the
 * fulfillable basket.
 */
package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.cart.BasketType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PredictiveSearchRequest(
    val searchTerm: String = "",
    val enableFreeForm: Boolean = false,
    val basketType: BasketType = BasketType.FULFILLABLE
): Parcelable

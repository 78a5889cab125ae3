package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** What identifies a paid showing of a product, reported back when the product is seen. */
@Parcelize
data class MonetizationDetails(
    val impressionId: String? = null,
    val monetizationPayload: String? = null
) : Parcelable

/** The sponsored placement a product fills. */
@Parcelize
data class MonetizationPlacementDetails(
    val placementId: String? = null
) : Parcelable

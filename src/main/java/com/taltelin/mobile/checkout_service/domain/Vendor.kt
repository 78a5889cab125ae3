package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Who fulfills a quote or promise; the id is what the enabled-provider lists name (e.g. "IC001").
 */
@Parcelize
data class Vendor(
    val id: String,
    val name: String? = null
) : Parcelable

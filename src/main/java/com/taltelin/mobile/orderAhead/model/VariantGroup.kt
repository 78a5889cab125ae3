/*
 * Parcelable named group of variants, empty by default, which parcels together with its Variant
 * items.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VariantGroup(
    var name: String,
    var variants: List<Variant> = listOf()) : Parcelable

package com.taltelin.mobile.search.category.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A Category object
 */
@Parcelize
data class Category(
    val name: String,
    val id: String,
    val imageUrl: String
) : Parcelable

package com.taltelin.mobile.search.category.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * SearchCategories object containing primary and all categories.
 */
@Parcelize
data class SearchCategories(
    val primaryCategories: List<Category>,
    val allCategories: List<Category>
) : Parcelable

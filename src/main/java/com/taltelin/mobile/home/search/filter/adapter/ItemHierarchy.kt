package com.taltelin.mobile.home.search.filter.adapter

import android.os.Parcelable
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import kotlinx.android.parcel.Parcelize

/**
 * An item that helps show the structure for navigable categories in the
 * store item filters.
 *
 * @property level the [CategoryLevel] indicating the level in the item hierarchy
 * @property displayName the text displayed for the category item
 */
@Parcelize
data class ItemHierarchy(
    var level: CategoryLevel?,
    var taxNumber: String?,
    var displayName: String?
) : Parcelable

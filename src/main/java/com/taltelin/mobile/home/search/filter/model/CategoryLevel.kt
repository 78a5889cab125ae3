/*
 * Three ordered category depth levels, parcelable, with a one-step-deeper helper and hyphenated
 * lowercase text.
 */
package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class CategoryLevel(val id: Int) : Parcelable {
    DEPARTMENT(1), CATEGORY(2), SUB_CATEGORY(3);

    /**
     * Never goes past SUB_CATEGORY, which maps to itself.
     */
    fun plus(): CategoryLevel =
        if (this == DEPARTMENT) CATEGORY else SUB_CATEGORY

    /**
     * SUB_CATEGORY prints as sub-category.
     */
    override fun toString(): String = name.replace('_', '-').toLowerCase()
}

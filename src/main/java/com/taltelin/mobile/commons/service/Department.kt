package com.taltelin.mobile.commons.service

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The top level of the catalog's category tree as a search facet: a department, its categories
 * ([Commodity]) and their sub-categories ([SubCommodity]), each with the number of results in it.
 */
@Parcelize
data class Department(
    val id: String? = null,
    val name: String? = null,
    val count: Int = 0,
    val subCategories: List<Commodity>? = null
) : Parcelable

/** A category of a [Department]. */
@Parcelize
data class Commodity(
    val id: String? = null,
    val name: String? = null,
    val count: Int = 0,
    val subCommodities: List<SubCommodity>? = null
) : Parcelable {

    /** This category standing on its own as the top of a tree, for a search narrowed to it. */
    fun toDepartment(): Department = Department(id, name, count, subCommodities?.map { it.toCommodity() })
}

/** A sub-category of a [Commodity], the lowest level of the tree. */
@Parcelize
data class SubCommodity(
    val id: String? = null,
    val name: String? = null,
    val count: Int = 0
) : Parcelable {

    /** This sub-category as a category without sub-categories of its own. */
    fun toCommodity(): Commodity = Commodity(id, name, count)
}

package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Diet
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import kotlinx.android.parcel.Parcelize

/**
 * The filters a product search is narrowed by, as the search client sends them.
 *
 * @property shouldIncludeFacets whether the answer should carry the facets of the results, for the
 * filter screen to offer
 * @property isOnlyMegaEventItems whether only products of the current mega event are wanted
 */
@Parcelize
data class SearchFilter(
    var shouldIncludeFacets: Boolean = false,
    var isOnlyMegaEventItems: Boolean = false,
    var brands: MutableList<Brand> = mutableListOf(),
    var nutritions: MutableList<Nutrition> = mutableListOf(),
    var diets: MutableList<Diet> = mutableListOf(),
    var waysToShop: MutableList<WaysToShop> = mutableListOf()
) : Parcelable {

    fun hasBrands(): Boolean = brands.isNotEmpty()

    fun hasNutritions(): Boolean = nutritions.isNotEmpty()

    fun hasDiets(): Boolean = diets.isNotEmpty()

    companion object {
        /** No filter: every product, facets left out. */
        @JvmStatic
        fun getDefault(): SearchFilter = SearchFilter()

        /** The default filter, asking the search to answer with its facets. */
        val defaultWithFacets: SearchFilter get() = SearchFilter(shouldIncludeFacets = true)
    }
}

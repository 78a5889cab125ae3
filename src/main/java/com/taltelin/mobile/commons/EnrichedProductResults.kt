package com.taltelin.mobile.commons

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.espot.model.Espot
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * The products a search has loaded so far, one page or several pages [combine]d, with what is
 * needed to ask for the next page.
 *
 * @property totalHits how many products the search found in all
 * @property totalProductsLoaded how many products [productList] holds
 * @property startPosition the index, in all the search's products, of the first one held
 * @property totalResultCount how many products were asked for
 * @property query the search term
 * @property typeOfSearch the kind of search (term, category, predictive...) that loaded them
 */
@Parcelize
data class EnrichedProductResults(
    val totalHits: Int,
    val totalProductsLoaded: Int,
    val startPosition: Int,
    val totalResultCount: Int,
    val query: String,
    val productList: ArrayList<EnrichedProduct>,
    val metaData: ProductJsonWrapper.MetaData?,
    val typeOfSearch: Int,
    val espots: @RawValue List<Espot>? = null,
    val aisleData: List<String> = emptyList()
) : Parcelable {

    @IgnoredOnParcel
    val items: List<EnrichedProduct> get() = productList

    @IgnoredOnParcel
    val arrayListOfItems: ArrayList<EnrichedProduct> get() = productList

    @IgnoredOnParcel
    val searchString: String get() = query

    @IgnoredOnParcel
    val searchType: Int get() = typeOfSearch

    @IgnoredOnParcel
    val metadata: ProductJsonWrapper.MetaData? get() = metaData

    @IgnoredOnParcel
    val foundCount: Int get() = totalHits

    /**
     * The index of the first product of the next page, or -1 when every product the search found
     * is loaded (or the last page came back empty).
     */
    @IgnoredOnParcel
    val startingPointForNextBatch: Int
        get() {
            val next = startPosition + totalProductsLoaded
            return if (totalProductsLoaded == 0 || next >= totalHits) -1 else next
        }

    /**
     * This page appended to the pages already loaded in [previous]: the products of both, in
     * order, from the start of [previous], with this page's totals, metadata and eSpots.
     */
    fun combine(previous: EnrichedProductResults): EnrichedProductResults {
        val allProducts = ArrayList<EnrichedProduct>(previous.productList.size + productList.size)
        allProducts.addAll(previous.productList)
        allProducts.addAll(productList)
        return copy(
            totalProductsLoaded = previous.totalProductsLoaded + totalProductsLoaded,
            startPosition = previous.startPosition,
            productList = allProducts
        )
    }
}

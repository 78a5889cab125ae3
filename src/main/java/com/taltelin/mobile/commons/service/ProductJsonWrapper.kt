package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.espot.model.Espot
import kotlinx.android.parcel.Parcelize

/**
 * The body of a product catalog search answer: one page of products, what the service says about
 * the whole search ([metaData]) and the eSpots to show among the products.
 */
data class ProductJsonWrapper(
    @SerializedName("data")
    val productList: List<EnrichedProduct> = emptyList(),
    @SerializedName("meta")
    val metaData: MetaData = MetaData(),
    @SerializedName("espots")
    val eSpots: List<Espot>? = null
) {

    /**
     * What the service says about a whole search: its id, how many products it found in all, the
     * facets the results can be narrowed by and the messages to show with them.
     *
     * @property isBroaderCategorySearch true when nothing matched the term and the products are
     * those of the broader category the term belongs to
     */
    @Parcelize
    data class MetaData(
        val id: String? = null,
        val totalCount: Int = 0,
        val isBroaderCategorySearch: Boolean? = null,
        var searchResultsMessages: List<SearchResultsMessage>? = null,
        val facets: Facets? = null
    ) : Parcelable

    /** The options the results of a search can be filtered by, each with its result count. */
    @Parcelize
    data class Facets(
        val departments: List<Department>? = null,
        val brands: List<Brand>? = null,
        val nutritions: List<Nutrition>? = null,
        val diets: List<Diet>? = null
    ) : Parcelable
}

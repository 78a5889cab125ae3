package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.commons.service.SearchResultsMessage
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.filter.model.FilterActionType
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortItem
import kotlinx.android.parcel.Parcelize

/**
 * This data class holds the product items retrieved from basic or complex search.
 *
 * @property searchTerm - Search term used to fetch the products.
 * @property searchType - Search type used to fetch the products.
 * @property espots - List of espots which should be displayed on the products page at the
 * respective index(row position in the grid).
 * @property cartProducts - List of CartProduct which need to be displayed on the
 * Browse Products screen.
 * @property productSearchId - Unique ID for the data set.
 * @property isBroaderCategorySearch - True when the products were fetched for a broader category.
 * @property startingIndexForNextBatch - It is used to fetch the next batch of products.
 * @property resultsCount - Total results returned for this set of data.
 * @property isFiltered - Is the retrieved data filtered or not.
 * @property metadata - This is used as a holder for data retrieved from the complex search API
 * related to filters like - user selected filters, filter data for API calls, available filters
 * for the search term
 * @property sortType - This is the sort type that has been selected by the user for this set of
 * products.
 * @property isFromSuggestions - This parameter is used to denote if the results for the product
 * set is fetched because of a direct search or a 'suggestions' item selection.
 * @property isErrorData - This parameter is used to identify empty data item related to err in
 * API call.
 * @property actionType - Action type to be used while loading/loading more products.
 * @param enrichedProducts - List of Products which has product id, buy list id, reference product
 *  and price.
 */
@Parcelize
data class ProductSearchResultData(
    var searchTerm: String = "",
    val searchType: Int = 0,
    @Suppress("MaxLineLength")
    val espots: List<Espot> = emptyList(),
    @Suppress("MaxLineLength")
    var cartProducts: List<CartProduct> = emptyList(),
    val productSearchId: String? = null,
    var isBroaderCategorySearch: Boolean = false,
    var startingIndexForNextBatch: Int = 0,
    var resultsCount: Int = 0,
    var isFiltered: Boolean = false,
    var metadata: ProductJsonWrapper.MetaData? = null,
    var sortType: String = SortItem.relevance.displayName,
    var isFromSuggestions: Boolean = false,
    var isErrorData: Boolean = false,
    var actionType: FilterActionType = FilterActionType.APPLY,
    var enrichedProducts: List<EnrichedProduct> = emptyList()
) : Parcelable {

    /**
     * Used to determine if another API call can be made for fetching more products
     */
    fun canFetchNextSetOfProducts(): Boolean {
        // A value of -1 marks the end of paging, as set by resetBroaderCategorySearchResult; the
        // default of 0 still allows the first fetch.
        return startingIndexForNextBatch > -1
    }

    /**
     * This is used to prepend the retrieved set of products to the list of
     * previously fetched products.
     */
    fun prependPreviousSearchProducts(previousSearchProducts: List<CartProduct>) {
        // Earlier pages go first so the grid keeps its order; a new list is assigned rather than
        // the old one being changed in place.
        cartProducts = previousSearchProducts + cartProducts
    }

    /**
     * Fetch search results message from meta data
     */
    fun getSearchResultMessage(): String {
        // The message with the lowest priority value wins; with no metadata or no messages an
        // empty string is returned.
        return metadata?.searchResultsMessages?.minByOrNull { it.priority }?.message ?: ""
    }

    /**
     * To fetch the relevant filters available within the complex search data
     */
    fun getRelevantFilters(
        categoryId: String? = null,
        categoryName: String? = null,
        waysToShopFilters: List<WaysToShop> = emptyList()
    ): RelevantFilters {
        // Find the matching department/category/commodity across the department tiers
        val allDepartments =
            metadata?.facets?.departments
                ?: emptyList()
        var availableDepartments: MutableList<Department>
        // A null or blank id means browsing all departments, so every department is offered
        // without matching.
        if (categoryId.isNullOrBlank()) {
            // For browse all departments - we need to provide all available department details
            availableDepartments = allDepartments.toMutableList()
        } else {
            availableDepartments = mutableListOf()
            // The id is matched at the department, sub-category and sub-commodity tiers, so one id
            // can produce several entries; lower-tier matches are converted up to Department.
            allDepartments.forEach {
                if (it.id == categoryId) {
                    availableDepartments.add(it)
                } else {
                    // Searching in second tier
                    it.subCategories?.forEach { commodity ->
                        if (commodity.id == categoryId) {
                            availableDepartments.add(commodity.toDepartment())
                        } else {
                            // Searching in third order tier
                            commodity.subCommodities?.forEach { subCommodity ->
                                if (subCommodity.id == categoryId) {
                                    availableDepartments
                                        .add(subCommodity.toCommodity().toDepartment())
                                }
                            }
                        }
                    }
                }
            }
            // With more than one match, only entries whose name equals categoryName are kept; if
            // none match, the list ends up empty.
            if (availableDepartments.size > 1) {
                val filteredDepartment = availableDepartments.filterTo(mutableListOf()) {
                    it.name.equals(categoryName)
                }
                availableDepartments = filteredDepartment
            }
        }
        // Without facets an empty RelevantFilters is returned, even if departments were matched
        // above.
        val facets = metadata?.facets ?: return RelevantFilters()
        return RelevantFilters(
            departments = availableDepartments,
            nutritions = facets.nutritions ?: emptyList(),
            brands = facets.brands ?: emptyList(),
            actionType = actionType,
            waysToShop = waysToShopFilters,
            diets = facets.diets ?: emptyList()
        )
    }

    /*** Adding new free form item to search results */
    fun addFreeFormItem(freeFormItem: CartProduct) {
        // The free form item is placed ahead of all search results.
        cartProducts = listOf(freeFormItem) + cartProducts
    }

    /**
     * Method to reset the product search results if the data is for a broader category search and
     * set the error message if there are no search result messages.
     */
    fun resetBroaderCategorySearchResult(errorMessage: String) {
        // Only broader category results are reset; other data is left unchanged.
        if (isBroaderCategorySearch.not()) return

        isBroaderCategorySearch = false
        cartProducts = emptyList()
        resultsCount = 0
        // This stops further paging, since canFetchNextSetOfProducts then returns false.
        startingIndexForNextBatch = -1
        // Show the error message as a search result message in the metadata
        val metadata = this.metadata
        // Existing messages are kept; when metadata is null the error message is not recorded
        // anywhere.
        if (metadata != null && metadata.searchResultsMessages.isNullOrEmpty()) {
            metadata.searchResultsMessages =
                listOf(
                    SearchResultsMessage(
                        errorMessage,
                        1
                    )
                )
        }
    }
}

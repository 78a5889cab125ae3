/*
 * Contract for search and cart calls used by the search screens. Most operations are suspend
 * functions that return Either, with the error type first and the result second. Store scoping is
 * passed either as separate div and store numbers or as one divStore string, and the basket type
 * defaults to FULFILLABLE where a default is given.
 */
package com.taltelin.mobile.home.search.repository

import androidx.lifecycle.LiveData

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.PredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.LAFLiveData
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.util.Either

/**
 * Interface to define the search related operations
 */
interface SearchRepository {
    /**
     * Takes the same request and result types as performDeepSearch, but basketType is optional
     * here.
     */
    suspend fun performCategorySearch(
        searchRequest: DeepSearchRequest,
        basketType: BasketType = BasketType.FULFILLABLE,
        divNumber: String? = null,
        storeNumber: String? = null
    ): Either<SearchErrorData, ProductSearchResultData>

    /**
     * basketType has no default, so every caller must choose the basket.
     */
    suspend fun performDeepSearch(
        deepSearchRequest: DeepSearchRequest,
        basketType: BasketType,
        divNumber: String? = null,
        storeNumber: String? = null
    ): Either<SearchErrorData, ProductSearchResultData>

    /**
     * Errors come back as a plain String, not SearchErrorData.
     */
    suspend fun performSuggestiveSearch(
        predictiveSearchRequest: PredictiveSearchRequest,
        divNumber: String? = null,
        storeNumber: String? = null
    ): Either<String, PredictiveSearchData>

    /**
     * Returns ProductAddResult directly instead of an Either. fulfillmentType has no default, so
     * callers must pass it explicitly, even if it is null.
     */
    suspend fun addProduct(
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        divNumber: String? = null,
        storeNumber: String? = null,
        modalityType: ModalityType? = null,
        basketType: BasketType = BasketType.FULFILLABLE
    ): ProductAddResult

    /**
     * Not suspending: callers observe the returned LiveData instead of awaiting a single value.
     */
    fun lafHeaderUpdatedLiveData(): LiveData<LAFLiveData>

    /**
     * The Empathy calls take one combined divStore string instead of separate div and store
     * numbers, and every argument is optional.
     */
    suspend fun performEmpathySuggestionSearch(
        searchTerm: String? = null,
        divStore: String? = null
    ): Either<String, EmpathySuggestionResult>

    /**
     * Suggestions are keyed on the previous search term rather than on the current one.
     */
    suspend fun performEmpathyWhatNextSuggestionSearch(
        previousSearchTerm: String? = null,
        divStore: String? = null
    ): Either<String, EmpathyWhatNextResult>

    /**
     * offset and count select one page of results. fromModifyOrder defaults to false.
     */
    suspend fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean = false,
        basketType: BasketType = BasketType.FULFILLABLE,
        divNumber: String? = null,
        storeNumber: String? = null
    ): Either<SearchErrorData, ProductSearchResultData>

    /**
     * Converts results that were already fetched, without a new search. isFiltered must always be
     * given, and sortType defaults to the relevance display name.
     */
    suspend fun convertDeepSearchResult(
        result: EnrichedProductResults,
        basketType: BasketType = BasketType.FULFILLABLE,
        isFiltered: Boolean,
        sortType: String = SortItem.relevance.displayName
    ): ProductSearchResultData

    /**
     * Not suspending and may return null, so callers must handle a missing item.
     */
    fun createFreeFormItem(searchTerm: String): CartProduct?

    /**
     * fetch the related tags associated with the provided search term.
     *
     * @param query search term
     * @return either error message or the related tags result.
     */
    suspend fun fetchRelatedTags(
        query: String?,
        divStore: String? = null
    ): Either<String, EmpathyRelatedTagsResult>
}

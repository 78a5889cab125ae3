package com.taltelin.mobile.home.search.service

import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.model.DeepSearchError
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.DeepSearchResult
import com.taltelin.mobile.util.Either

import commons.service.CategorySearchExecutor

import java.util.HashMap

import javax.inject.Inject

/**
 * Class to hold all the customized search logics inside.
 *
 * A new [SearchType] means a new entry point, therefore a new public method.
 */
class DeepSearchHelper @Inject constructor(
    private val categorySearchExecutor: CategorySearchExecutor,
    private val searchClient: SearchClient
) {

    /**
     * Holds the accumulated pages for whichever search ran last, shared by every perform method on
     * this instance. Pagination and canFetchNextSetOfProducts both read it.
     */
    var previousResult: EnrichedProductResults? = null

    /**
     * Function to perform search.
     *
     * @param request [DeepSearchRequest]
     * @param fromModifyOrder [Boolean] to indicate if search is performed from modify order page.
     * @param callback called when operation completes. If successful call result.
     */
    fun performSearch(
        request: DeepSearchRequest,
        fromModifyOrder: Boolean,
        callback: (Either<DeepSearchError, DeepSearchResult>) -> Unit
    ) {
        // The page size is fixed at 50 here, while performSynchronousSearch takes
        // request.resultsCount.
        searchClient.search(
            buildParameter(request),
            request.bannerKey,
            request.divisionNumber,
            request.storeNumber,
            request.searchTerm,
            request.startingIndex, // If not 0 then do pagination
            50,
            request.taxNumber,
            request.sortTypeQuery,
            request.searchFilter,
            request.searchType,
            request.searchSource,
            request.fulfillment,
            request.activeFilter,
            fromModifyOrder,
            request.broaderCategorySearchStatus
        ) { result ->
            result.either(
                {
                    // On failure previousResult is left unchanged, so retrying the same offset
                    // still appends to the pages gathered so far.
                    callback(
                        Either.Left(
                            DeepSearchError(
                                request = request,
                                error = it
                            )
                        )
                    )
                },
                {
                    // Merging also updates previousResult, so this must run before the callback
                    // sees the result. A later load-more depends on it.
                    val combinedProductResult = combineWithPreviousResultIfAny(it, request.startingIndex)
                    callback(
                        Either.Right(
                            DeepSearchResult(
                                request = request,
                                results = combinedProductResult,
                                eSpots = it.espots.orEmpty()
                            )
                        )
                    )
                }
            )
        }
    }

    /**
     * Function to perform synchronous search.
     *
     * @param request [DeepSearchRequest]
     * @return the search error or the search result.
     */
    suspend fun performSynchronousSearch(
        request: DeepSearchRequest
    ): Either<DeepSearchError, DeepSearchResult> {
        val parameters = buildParameter(request)
        // isFromModifyOrder is always false on this path, and the curated flag comes from
        // isCuratedSearchFromHome.
        val result = searchClient.searchSynchronous(
            parameters = parameters,
            searchStoreInSearchUrl = request.searchTerm,
            bannerKey = request.bannerKey,
            divisionNumber = request.divisionNumber,
            storeNumber = request.storeNumber,
            startingIndex = request.startingIndex,
            resultsCount = request.resultsCount,
            taxLocation = request.taxNumber,
            sortTypeQuery = request.sortTypeQuery,
            searchFilter = request.searchFilter,
            searchType = request.searchType,
            fulfillment = request.fulfillment,
            broaderCategorySearchStatus = request.broaderCategorySearchStatus,
            searchTermAlt = null,
            searchSource = request.searchSource,
            isFromModifyOrder = false,
            isCuratedSearch = request.isCuratedSearchFromHome
        )
        // The failure detail is passed through, the same as the callback-based methods.
        return if (result.isLeft()) {
            Either.Left(
                DeepSearchError(
                    request = request,
                    error = result.left().errorMessage
                )
            )
        } else {
            // The same page is used twice: merged with previousResult for productResults, while
            // espots come only from this page.
            val productResults = result.right()
            Either.Right(
                DeepSearchResult(
                    request = request,
                    results = combineWithPreviousResultIfAny(productResults, request.startingIndex),
                    eSpots = productResults.espots ?: listOf()
                )
            )
        }
    }

    /**
     * Function to perform ESpot Search.
     *
     * @param parameters [Map]
     * @param offset [Integer]
     * @param divisionNumber [String]
     * @param storeNumber [String]
     * @param bannerKey [String]
     * @param fromModifyOrder [Boolean]
     * @param callback [Function1]
     */
    fun performEspotSearch(
        searchTerm: String,
        offset: Int,
        parameters: Map<String, String>,
        divisionNumber: String,
        storeNumber: String,
        bannerKey: String,
        fromModifyOrder: Boolean,
        callback: (Either<DeepSearchError, DeepSearchResult>) -> Unit
    ) {
        // The request is built here so error and result callbacks can report the parameters this
        // search used.
        val request = DeepSearchRequest(
            searchTerm = searchTerm,
            startingIndex = offset,
            searchType = SearchType.ESPOT_SEARCH.toCficEventSearchType(),
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            bannerKey = bannerKey,
            eSpotParameters = parameters
        )

        searchClient.eSpotSearch(
            request.searchTerm,
            request.searchType,
            request.bannerKey,
            request.divisionNumber,
            request.storeNumber,
            request.eSpotParameters,
            request.startingIndex,
            fromModifyOrder = fromModifyOrder
        ) { result ->
            result.either(
                {
                    callback(
                        Either.Left(
                            DeepSearchError(
                                request = request,
                                error = it
                            )
                        )
                    )
                },
                {
                    // This uses offset, which is the same value as request.startingIndex, so
                    // paging follows the same rule as the other searches. espots are not copied
                    // into the result here.
                    val combinedProductResult = combineWithPreviousResultIfAny(it, offset)
                    callback(
                        Either.Right(
                            DeepSearchResult(
                                request = request,
                                results = combinedProductResult
                            )
                        )
                    )
                }
            )
        }
    }

    /**
     * Function to perform CategorySearch.
     *
     * @param offset [Integer]
     * @param fulfillmentType [String]
     * @param taxNumber [String]
     * @param divisionNumber [String]
     * @param storeNumber [String]
     * @param bannerKey [String]
     * @param searchSource [String]
     * @param activeFilter [String]
     * @param callback [Function1]
     */
    fun performCategorySearch(
        offset: Int,
        fulfillmentType: String?,
        taxNumber: String,
        divisionNumber: String,
        storeNumber: String,
        bannerKey: String,
        searchSource: String,
        activeFilter: String?,
        callback: (Either<DeepSearchError, DeepSearchResult>) -> Unit
    ) {
        // The request carries no search term. It exists to report the parameters back and to drive
        // pagination.
        val request = DeepSearchRequest(
            searchType = SearchType.CATEGORY_SEARCH.toCficEventSearchType(),
            searchSource = searchSource,
            activeFilter = activeFilter,
            taxNumber = taxNumber,
            fulfillment = fulfillmentType,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            bannerKey = bannerKey,
            startingIndex = offset
        )
        // The page size is fixed at 50, the same as performSearch.
        categorySearchExecutor.fetchProducts(
            fulfillmentType = request.fulfillment,
            division = request.divisionNumber,
            store = request.storeNumber,
            startPos = request.startingIndex,
            resultsCnt = 50,
            taxNumber = taxNumber,
            searchType = request.searchType,
            searchSource = request.searchSource,
            banner = request.bannerKey,
            activeFilter = activeFilter
        ) { result ->
            result.either({
                callback(
                    Either.Left(
                        DeepSearchError(
                            request = request,
                            error = it
                        )
                    )
                )
            }, {
                // Category pages accumulate into the same previousResult as term searches. Mixing
                // the two on one instance with a nonzero offset merges their products.
                val combinedProductResult = combineWithPreviousResultIfAny(it, request.startingIndex)
                callback(
                    Either.Right(
                        DeepSearchResult(
                            request = request,
                            results = combinedProductResult,
                            eSpots = it.espots.orEmpty()
                        )
                    )
                )
            })
        }
    }

    /**
     * Function to combine a fresh batch of [Product] with the previous one if a search is paginated.
     *
     * @param productResults [EnrichedProductResults] fresh response from [SearchClient].
     * @param offset [Int] indicate pagination, 0 means refresh, otherwise all coming from a load more.
     */
    fun combineWithPreviousResultIfAny(productResults: EnrichedProductResults, offset: Int): EnrichedProductResults {
        // Only a positive offset merges with previousResult, so offset 0 (or a negative one) drops
        // the accumulated pages and starts fresh. With no earlier result, even a load-more page is
        // returned on its own.
        val combinedProductResult = if (offset > 0 && previousResult != null) {
            productResults.combine(previousResult!!)
        } else {
            productResults
        }
        // previousResult is replaced on every call, including refreshes, so the next load-more
        // builds on this combined value. Two searches that overlap on one instance will merge into
        // each other's results.
        previousResult = combinedProductResult

        return combinedProductResult
    }

    /**
     * Function to check if more results can still be fetched.
     *
     * @returns boolean.
     */
    fun canFetchNextSetOfProducts(): Boolean {
        // A null previousResult means nothing has been fetched yet, so fetching is allowed.
        // Otherwise -1 in startingPointForNextBatch is the only value that stops paging.
        return previousResult == null || previousResult?.startingPointForNextBatch != -1
    }

    /**
     * get the starting index for next batch of products
     * @return starting index of the next batch, or [NO_OFFSET] if there is no previous result
     */
    fun getOffsetForNextBatch(): Int {
        // With no previous result this gives NO_OFFSET (0), which combineWithPreviousResultIfAny
        // treats as a refresh rather than a load-more.
        return previousResult?.startingPointForNextBatch ?: NO_OFFSET
    }

    /**
     * Values may be null, because request.searchTerm is passed through as is under either key.
     */
    private fun buildParameter(request: DeepSearchRequest): Map<String, String?> {
        return HashMap<String, String?>().apply {
            // Curated searches send the term under "keyword" and add "monet" only when it is
            // non-null. All other searches send the term under "query" alone, so monet is never
            // sent for them.
            if (request.isCuratedSearch) {
                put(KEYWORD, request.searchTerm)
                request.monet?.let { put(MONET, it.toString()) }
            } else {
                put(QUERY, request.searchTerm)
            }
        }
    }

    companion object {
        const val QUERY = "query"
        const val KEYWORD = "keyword"
        const val MONET = "monet"
        const val NO_OFFSET = 0
    }
}

/*
 * Every catalog search funnels through searchCall, which builds one request to the products search
 * endpoint. The request then runs either blocking on the IO dispatcher (execute, for the suspend
 * methods) or queued with a callback (enqueue). toEither splits each answer into a SearchErrorData
 * or a body, and loaded turns a body into EnrichedProductResults, stores its products and, when
 * asked, posts the outcome. The callback methods and the suggestion methods then narrow the error
 * side to a message, and the suggestion methods wrap each body in its result type.
 */
package com.taltelin.mobile.commons.service

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.app.SearchErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject

/**
 * The product searches of the app over the catalog service (term, eSpot, category and predictive
 * searches) and the search suggestions service.
 *
 * Every page of products found is kept (in [ProductRepository] or [EnrichedProductFetcher], as the
 * product Room migration toggle says) before it is handed on, and each term search posts its
 * outcome to [ProductSearchEventHelper]. The callback methods answer on the main thread; the
 * others suspend.
 */
class SearchClient @Inject constructor(
    private val productCatalogApi: ProductCatalogApi,
    private val empathySearchApi: EmpathySearchApi,
    private val productFetcher: EnrichedProductFetcher,
    private val productSearchEventHelper: ProductSearchEventHelper,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {

    /**
     * Searches one page of products for [searchTerm]; [callback] gets them, or the service's
     * error message (null when it gave none).
     *
     * @param parameters the term and its kind ("query" or "keyword") and other search parameters
     * @param fromModifyOrder true when the products are for an order being modified
     */
    fun search(
        parameters: Map<String, String?>,
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        searchTerm: String,
        startingIndex: Int,
        resultsCount: Int,
        taxNumber: String?,
        sortTypeQuery: String?,
        searchFilter: SearchFilter?,
        searchType: Int,
        searchSource: String?,
        fulfillment: String?,
        activeFilter: String?,
        fromModifyOrder: Boolean,
        broaderCategorySearchStatus: String?,
        callback: (Either<String?, EnrichedProductResults>) -> Unit
    ) {
        // Entries with null values are dropped later in searchCall, so callers may pass optional
        // parameters as null.
        val call = searchCall(
            withModifyOrder(parameters, fromModifyOrder), bannerKey, divisionNumber, storeNumber,
            startingIndex, resultsCount, taxNumber, sortTypeQuery, searchFilter, fulfillment,
            searchSource, activeFilter, broaderCategorySearchStatus
        )
        // The page is stored, and the success or failure event posted, before the callback sees
        // it; the callback's error side is only the service's message and can be null.
        enqueue(call) { result ->
            callback(loaded(result, searchTerm, searchType, startingIndex, resultsCount, divisionNumber, storeNumber, true)
                .mapLeft { it.errorMessage })
        }
    }

    /**
     * Searches one page of products for [searchStoreInSearchUrl], the term.
     *
     * @param searchTermAlt a second term, searched along with the first
     * @param isCuratedSearch true for a search of products a merchandiser chose for the term
     */
    suspend fun searchSynchronous(
        parameters: Map<String, String?>,
        searchStoreInSearchUrl: String,
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        startingIndex: Int,
        resultsCount: Int,
        taxLocation: String?,
        sortTypeQuery: String?,
        searchFilter: SearchFilter?,
        searchType: Int,
        fulfillment: String?,
        broaderCategorySearchStatus: String?,
        searchTermAlt: String?,
        searchSource: String?,
        isFromModifyOrder: Boolean,
        isCuratedSearch: Boolean = false
    ): Either<SearchErrorData, EnrichedProductResults> {
        // Copied into a mutable map so the alternate term and curated flag can be added without
        // touching the caller's map.
        val allParameters = withModifyOrder(parameters, isFromModifyOrder).toMutableMap()
        // Added only when there is a second term, replacing any "alternateQuery" entry the caller
        // passed.
        searchTermAlt?.let { allParameters[ALTERNATE_QUERY] = it }
        // A search that isn't curated sends no "curated" parameter at all rather than "false".
        if (isCuratedSearch) allParameters[CURATED] = "true"
        // This search takes no active filter, so filter.active is always left out.
        val call = searchCall(
            allParameters, bannerKey, divisionNumber, storeNumber, startingIndex, resultsCount,
            taxLocation, sortTypeQuery, searchFilter, fulfillment, searchSource, null,
            broaderCategorySearchStatus
        )
        return loaded(
            execute(call), searchStoreInSearchUrl, searchType, startingIndex, resultsCount,
            divisionNumber, storeNumber, true
        )
    }

    /** The eSpot's products: those the eSpot's [parameters] select, as one page. */
    suspend fun eSpotSearchSynchronous(
        searchTerm: String,
        searchType: Int,
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean
    ): Either<SearchErrorData, EnrichedProductResults> {
        // With every filter, sort, tax location and fulfillment passed as null, Retrofit leaves
        // those query parameters out, so only the eSpot's own parameters, the paging and the
        // location narrow the search.
        val call = searchCall(
            withModifyOrder(parameters, fromModifyOrder), bannerKey, divisionNumber, storeNumber,
            offset, count, null, null, null, null, null, null, null
        )
        // Events aren't posted for eSpot searches, so listeners to ProductSearchEventHelper hear
        // only of term and predictive searches.
        return loaded(execute(call), searchTerm, searchType, offset, count, divisionNumber, storeNumber, false)
    }

    /** [eSpotSearchSynchronous] answering [callback] on the main thread. */
    fun eSpotSearch(
        searchTerm: String,
        searchType: Int,
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int = DEFAULT_PAGE_SIZE,
        fromModifyOrder: Boolean = false,
        callback: (Either<String?, EnrichedProductResults>) -> Unit
    ) {
        // The same request as eSpotSearchSynchronous, built here again because this one is queued
        // rather than executed.
        val call = searchCall(
            withModifyOrder(parameters, fromModifyOrder), bannerKey, divisionNumber, storeNumber,
            offset, count, null, null, null, null, null, null, null
        )
        enqueue(call) { result ->
            callback(loaded(result, searchTerm, searchType, offset, count, divisionNumber, storeNumber, false)
                .mapLeft { it.errorMessage })
        }
    }

    /** One page of the products of the category [activeFilter] selects. */
    suspend fun categorySearchAsync(
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        taxNumber: String,
        fulfillment: String?,
        startingIndex: Int,
        resultsCount: Int,
        searchSource: String? = null,
        activeFilter: String? = null,
        sortTypeQuery: String? = null,
        searchFilter: SearchFilter? = null
    ): Either<SearchErrorData, EnrichedProductResults> {
        // Goes through the same search endpoint as a term search, with no term parameters; the
        // category comes only from activeFilter.
        val call = searchCall(
            emptyMap(), bannerKey, divisionNumber, storeNumber, startingIndex, resultsCount,
            taxNumber, sortTypeQuery, searchFilter, fulfillment, searchSource, activeFilter, null
        )
        // Category results carry an empty term and the category search type, and post no event.
        return loaded(
            execute(call), "", SearchType.CATEGORY_SEARCH.toCficEventSearchType(), startingIndex, resultsCount, divisionNumber, storeNumber, false
        )
    }

    /** The products whose names match what is typed so far; the error side holds a message. */
    suspend fun predictiveSearchSynchronous(
        banner: String,
        storeNumber: String,
        divisionNumber: String,
        searchTerm: String
    ): Either<String, EnrichedProductResults> =
        loaded(
            execute(productCatalogApi.predictiveSuggestV3(banner, divisionNumber, storeNumber, searchTerm)),
            searchTerm, PREDICTIVE_SEARCH_TYPE, 0, 0, divisionNumber, storeNumber, true
        ).mapLeft { it.errorMessage ?: DEFAULT_ERROR_MESSAGE }

    /**
     * When the service gives no message, the error side falls back to DEFAULT_ERROR_MESSAGE; on
     * success the body is wrapped by the result type's constructor.
     */
    suspend fun empathySuggestionSearchAsync(
        searchTerm: String?,
        divisionStore: String
    ): Either<String, EmpathySuggestionResult> =
        execute(empathySearchApi.suggestions(searchTerm, divisionStore))
            .map(::EmpathySuggestionResult)

    suspend fun empathyWhatNextSearchAsync(
        previousSearchTerm: String?,
        divisionStore: String
    ): Either<String, EmpathyWhatNextResult> =
        execute(empathySearchApi.whatNext(previousSearchTerm, divisionStore))
            .map(::EmpathyWhatNextResult)

    suspend fun empathyRelatedTagsAsync(
        query: String?,
        divisionStore: String
    ): Either<String, EmpathyRelatedTagsResult> =
        execute(empathySearchApi.relatedTags(query, divisionStore))
            .map(::EmpathyRelatedTagsResult)

    private fun searchCall(
        parameters: Map<String, String?>,
        bannerKey: String,
        divisionNumber: String,
        storeNumber: String,
        startingIndex: Int,
        resultsCount: Int,
        taxNumber: String?,
        sortTypeQuery: String?,
        searchFilter: SearchFilter?,
        fulfillment: String?,
        searchSource: String?,
        activeFilter: String?,
        broaderCategorySearchStatus: String?
    ): Call<ProductJsonWrapper, SearchErrorResponse> = productCatalogApi.searchProducts(
        parameters.filterValues { it != null }.mapValues { it.value!! },
        bannerKey,
        divisionNumber,
        storeNumber,
        startingIndex,
        resultsCount,
        taxNumber,
        sortTypeQuery,
        searchFilter?.brands?.map { it.name }?.takeIf { it.isNotEmpty() },
        searchFilter?.nutritions?.map { it.name }?.takeIf { it.isNotEmpty() },
        searchFilter?.diets?.map { it.name }?.takeIf { it.isNotEmpty() },
        searchFilter?.waysToShop?.map { it.type.value }?.takeIf { it.isNotEmpty() },
        searchFilter?.isOnlyMegaEventItems?.takeIf { it },
        searchFilter?.shouldIncludeFacets?.takeIf { it },
        fulfillment,
        searchSource,
        activeFilter,
        broaderCategorySearchStatus,
        listOf(MOST_RELEVANT_COUPON)
    )

    /**
     * When true, filter.modifyOrder=true is added, replacing any entry of that key; when false,
     * the caller's map is returned as it is.
     */
    private fun withModifyOrder(parameters: Map<String, String?>, fromModifyOrder: Boolean): Map<String, String?> =
        if (fromModifyOrder) parameters + (MODIFY_ORDER to "true") else parameters

    /**
     * A page that came back becomes the results (kept, and, for a term search, posted as a
     * success); a failure is posted as one and handed on.
     */
    private fun loaded(
        result: Either<SearchErrorData, ProductJsonWrapper>,
        searchTerm: String,
        searchType: Int,
        startingIndex: Int,
        resultsCount: Int,
        divisionNumber: String,
        storeNumber: String,
        postEvents: Boolean
    ): Either<SearchErrorData, EnrichedProductResults> = when (result) {
        is Either.Left -> {
            // The failure is returned unchanged, with nothing stored.
            if (postEvents) productSearchEventHelper.postFailureEvent(searchTerm, searchType)
            result
        }
        is Either.Right -> {
            val body = result.value
            // orEmpty covers a null list, which Gson can set from a null "data" despite the
            // non-null type; the copy gives the results their own list.
            val products = ArrayList(body.productList.orEmpty())
            // Both the total and this page's size are kept: a search with 230 matches asked for 50
            // from index 100 gives totalCount 230 and 50 returned products.
            val results = EnrichedProductResults(
                body.metaData.totalCount, products.size, startingIndex, resultsCount, searchTerm,
                products, body.metaData, searchType, body.eSpots
            )
            // With the toggle on, products go to the repository under division and store joined,
            // so division "014" and store "00352" become "01400352"; otherwise the fetcher gets
            // the two apart.
            if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
                productRepository.updateProductDetails(products, divisionNumber + storeNumber)
            } else {
                productFetcher.updateProductsCache(products, divisionNumber, storeNumber)
            }
            // Posted only after the products are stored, with the service's total count.
            if (postEvents) productSearchEventHelper.postSuccessEvent(searchTerm, searchType, body)
            Either.Right(results)
        }
    }

    /**
     * Blocks on the IO dispatcher; only IOException becomes an error result, and any other
     * exception reaches the caller.
     */
    private suspend fun <T> execute(call: Call<T, SearchErrorResponse>): Either<SearchErrorData, T> =
        withContext(Dispatchers.IO) {
            try {
                toEither(call.execute())
            } catch (e: IOException) {
                Either.Left(SearchErrorData(errorMessage = e.message))
            }
        }

    /**
     * A network failure gives an error with the exception's message only, with no status code or
     * URL.
     */
    private fun <T> enqueue(call: Call<T, SearchErrorResponse>, onResult: (Either<SearchErrorData, T>) -> Unit) {
        call.enqueue(object : Callback<T, SearchErrorResponse> {
            override fun onResponse(response: Response<T, SearchErrorResponse>) {
                onResult(toEither(response))
            }

            override fun onFailure(error: IOException) {
                onResult(Either.Left(SearchErrorData(errorMessage = error.message)))
            }
        })
    }

    /** The body of a successful answer; else the status, URL and the service's message. */
    private fun <T> toEither(response: Response<T, SearchErrorResponse>): Either<SearchErrorData, T> {
        // A successful status with no body, such as a 204, is treated as an error.
        val body: T? = response.body()
        return if (response.isSuccessful && body != null) {
            Either.Right(body)
        } else {
            // Status code, request URL and the service's detail message, in that order.
            Either.Left(SearchErrorData(response.code(), response.requestUrl(), response.error()?.detailMessage))
        }
    }

    /**
     * Unlike mapLeft, this also narrows the error to a message string, DEFAULT_ERROR_MESSAGE when
     * the service gave none.
     */
    private fun <T, R> Either<SearchErrorData, T>.map(transform: (T) -> R): Either<String, R> = when (this) {
        is Either.Left -> Either.Left(value.errorMessage ?: DEFAULT_ERROR_MESSAGE)
        is Either.Right -> Either.Right(transform(value))
    }

    /**
     * Changes only the error side; a success passes through as the same object.
     */
    private fun <L, R, T> Either<L, R>.mapLeft(transform: (L) -> T): Either<T, R> = when (this) {
        is Either.Left -> Either.Left(transform(value))
        is Either.Right -> this
    }

    private companion object {
        /**
         * The page size eSpotSearch asks for when its caller gives no count.
         */
        const val DEFAULT_PAGE_SIZE = 50
        const val PREDICTIVE_SEARCH_TYPE = 5
        const val MOST_RELEVANT_COUPON = "mostRelevantCoupon"
        const val MODIFY_ORDER = "filter.modifyOrder"
        const val ALTERNATE_QUERY = "alternateQuery"
        const val CURATED = "curated"
        const val DEFAULT_ERROR_MESSAGE =
            "We are experiencing technical difficulties. Please try to view this feature again in a few moments."
    }
}

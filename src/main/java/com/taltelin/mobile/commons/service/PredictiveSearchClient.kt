package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.app.SearchErrorResponse
import java.io.IOException
import javax.inject.Inject

/**
 * API layer client class for Predictive Search API calls
 *
 * Provides an abstraction for making predictive search requests.
 *
 */
class PredictiveSearchClient @Inject constructor(
    private val productCatalogApi: ProductCatalogApi,
    private val productSearchEventHelper: ProductSearchEventHelper
) {

    /**
     * Passed with every success and failure event and stored as typeOfSearch on each result, so
     * events and results carry the same value.
     */
    val searchType = 5

    /**
     * Fetch predictive search results (enhanced product autocomplete) from a given search term
     *
     * @param banner the banner which the store selection is in
     * @param storeNumber the store number to restrict the scope of the search to
     * @param divisionNumber the division number to restrict the scope of the search to
     * @param searchTerm the term clients want to search by
     * @param callback the function to be executed when the predictive search request is complete.
     * It contains an Either type that is Right when search is successful or Left when search fails.
     * The Left contains an error message, or null if none was given.
     */
    fun fetchPredictiveSearchResults(
        banner: String,
        storeNumber: String,
        divisionNumber: String,
        searchTerm: String,
        callback: ((Either<String?, EnrichedProductResults>) -> Unit)
    ) {
        // The API takes division before store, the reverse of this method's parameter order.
        productCatalogApi.predictiveSuggestV3(banner, divisionNumber, storeNumber, searchTerm)
            .enqueue(object : Callback<ProductJsonWrapper, SearchErrorResponse> {
                override fun onResponse(response: Response<ProductJsonWrapper, SearchErrorResponse>?) {
                    handlePredictiveSearchResponse(searchTerm, response, callback)
                }

                override fun onFailure(error: IOException?) {
                    handlePredictiveSearchFailure(searchTerm, error, callback)
                }
            })
    }

    private fun handlePredictiveSearchResponse(
        searchTerm: String,
        response: Response<ProductJsonWrapper, SearchErrorResponse>?,
        callback: ((Either<String?, EnrichedProductResults>) -> Unit)?
    ): Either<String?, EnrichedProductResults> {
        // A null response and a non-success status both become Left, carrying the error body's
        // detail message or null.
        val productResults = if (response?.isSuccessful == true) {
            val responseBody = response.body()
            val totalCnt = responseBody.metaData.totalCount
            // Start position is always 0; the total count fills both totalHits and
            // totalResultCount.
            val searchResultResponse = toEnrichedProductResults(searchTerm, 0, totalCnt, responseBody)
            // The success event is posted before the callback runs.
            Either.Right(searchResultResponse).also {
                productSearchEventHelper.postSuccessEvent(searchTerm, searchType, responseBody)
                callback?.invoke(it)
            }
        } else {
            Either.Left(response?.error()?.detailMessage).also {
                productSearchEventHelper.postFailureEvent(searchTerm, searchType)
                callback?.invoke(it)
            }
        }
        // onResponse discards this value; results reach callers only through the callback.
        return productResults
    }

    /**
     * Transport errors land here rather than in the response handler. The callback runs before the
     * failure event is posted.
     */
    private fun handlePredictiveSearchFailure(searchTerm: String, error: IOException?, callback: (Either<String?, EnrichedProductResults>) -> Unit) {
        callback.invoke(Either.Left(error?.message))
        productSearchEventHelper.postFailureEvent(searchTerm, searchType)
    }

    private fun toEnrichedProductResults(
        searchTerm: String,
        startPos: Int,
        resultsCnt: Int,
        predictiveSearchResponse: ProductJsonWrapper
    ): EnrichedProductResults {
        val productList = predictiveSearchResponse.productList
        return EnrichedProductResults(
            totalHits = predictiveSearchResponse.metaData.totalCount,
            totalProductsLoaded = if (productList?.isNotEmpty() == true) productList.size else 0,
            startPosition = startPos,
            totalResultCount = resultsCnt,
            query = searchTerm,
            productList = ArrayList(productList.orEmpty()),
            metaData = predictiveSearchResponse.metaData,
            typeOfSearch = searchType,
            aisleData = emptyList()
        )
    }
}

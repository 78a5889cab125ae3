/*
 * Runs a category product search against the catalog API asynchronously and reports the outcome
 * through a caller-supplied callback as an Either. fetchProducts builds the inclusion list,
 * enqueues the request and routes the HTTP response or I/O failure to the handlers. A successful
 * response with a product list is wrapped into EnrichedProductResults and written to one of two
 * caches, chosen by a feature toggle, before being passed on as Right. A null response, an
 * unsuccessful status, a missing body or list, or a transport failure each become Left, carrying
 * the server's detail message or a fixed fallback text.
 */
package commons.service

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.app.SearchErrorResponse
import java.io.IOException
import javax.inject.Inject

/**
 * Search executor that specifically handles [ProductCatalogApi.searchProductsByCategoryV2] calls.
 */
class CategorySearchExecutor @Inject constructor(
    private val productCatalogEndpoint: ProductCatalogApi,
    private val productFetcher: EnrichedProductFetcher,
    private val inclusionsAdapter: BaseInclusionsAdapter,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {
    /**
     * Returns as soon as the request is enqueued; the result reaches the caller only through
     * callback.
     */
    fun fetchProducts(
        fulfillmentType: String?,
        division: String,
        store: String,
        startPos: Int,
        resultsCnt: Int,
        taxNumber: String,
        searchType: Int,
        searchSource: String?,
        banner: String,
        activeFilter: String?,
        callback: (Either<String, EnrichedProductResults>) -> Unit
    ) {
        val inclusions = getInclusions()
        // The endpoint takes store before division, the reverse of this method's parameter order,
        // so keep the argument order when editing. searchType is not sent to the server and only
        // ends up in the results.
        productCatalogEndpoint
            .searchProductsByCategoryV2(
                store,
                division,
                banner,
                startPos,
                resultsCnt,
                taxNumber,
                searchSource,
                fulfillmentType,
                activeFilter,
                inclusions
            )
            .enqueue(object :
                Callback<ProductJsonWrapper, SearchErrorResponse> {
                override fun onResponse(
                    response: Response<ProductJsonWrapper, SearchErrorResponse>?
                ) {
                    handleCategorySearchResponse(
                        response, startPos, resultsCnt, division, store, searchType, callback
                    )
                }

                // The exception is dropped, so the caller sees only the generic fallback message.
                override fun onFailure(e: IOException?) {
                    handleCategorySearchFailure(callback)
                }
            })
    }

    private fun handleCategorySearchFailure(
        callback: (Either<String, EnrichedProductResults>) -> Unit
    ) {
        onError(callback = callback)
    }

    private fun handleCategorySearchResponse(
        response: Response<ProductJsonWrapper, SearchErrorResponse>?,
        startPos: Int,
        resultsCnt: Int,
        division: String,
        store: String,
        searchType: Int,
        callback: (Either<String, EnrichedProductResults>) -> Unit
    ) {
        response?.let {
            val body = response.body()
            // onSuccess reads productList.size, so a null list must be sent down the error path.
            // Whatever response.error() yields is passed on, and if it is null the fallback
            // message is used.
            if (!response.isSuccessful || body == null || body.productList == null) {
                onError(response.error(), callback)
            } else {
                onSuccess(body, startPos, resultsCnt, division, store, searchType, callback)
            }
        } ?: onError(callback = callback)
    }

    /**
     * The adapter combines the mostRelevantCoupon inclusion with its own list, and the combined
     * list is sent as the request's inclusions argument.
     */
    private fun getInclusions(): List<String> {
        val appendInclusion = arrayListOf("mostRelevantCoupon")
        return inclusionsAdapter.getAppendedInclusions(appendInclusion)
    }

    private fun onSuccess(
        productJsonWrapper: ProductJsonWrapper,
        startPos: Int,
        resultsCnt: Int,
        division: String,
        store: String,
        searchType: Int,
        callback: (Either<String, EnrichedProductResults>) -> Unit
    ) {
        // totalCount is the server's count of all matches, while itemsCount is the size of this
        // page. For example, a request with resultsCnt 20 that returns 20 of 240 matches gives
        // itemsCount 20 and totalCount 240.
        val totalCount = productJsonWrapper.metaData.totalCount
        val itemsCount = productJsonWrapper.productList.size
        val products = productJsonWrapper.productList as ArrayList<EnrichedProduct>
        val metaData = productJsonWrapper.metaData
        // A missing eSpots list becomes empty, so the results never carry null there.
        val eSpots = productJsonWrapper.eSpots ?: emptyList()
        val productResults = EnrichedProductResults(
            totalCount,
            itemsCount,
            startPos,
            resultsCnt,
            "",
            products, metaData, searchType, eSpots
        )
        // The repository path keys products by division and store joined together, so division
        // "12" and store "345" give "12345". The fetcher path takes them as separate values. The
        // cache write is issued before the callback runs.
        if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION))
            productRepository.updateProductDetails(
                productResults.arrayListOfItems,
                division + store
            )
        else
            productFetcher.updateProductsCache(productResults.arrayListOfItems, division, store)
        callback(Either.Right(productResults))
    }

    private fun onError(
        errorResponse: SearchErrorResponse? = null,
        callback: (Either<String, EnrichedProductResults>) -> Unit
    ) {
        // errorResponse defaults to null so that the failure paths can call this without one, and
        // then the fixed fallback text is reported.
        val errMsg =
            errorResponse?.detailMessage
                ?: "We are experiencing technical difficulties. Please try to view this feature again in a few moments."
        callback(Either.Left(errMsg))
    }
}

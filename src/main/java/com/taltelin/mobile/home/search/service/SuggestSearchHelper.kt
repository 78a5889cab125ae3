package com.taltelin.mobile.home.search.service

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.ProductConverterInteractor
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.search.PredictiveTextItemsFilter
import com.taltelin.mobile.util.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper to execute predictive search queries via the PredictiveSearchClient and convert the
 * enriched product results into CartProducts.
 */
class SuggestSearchHelper(
    private val interactor: ProductConverterInteractor,
    private val predictiveSearchClient: PredictiveSearchClient,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {
    /**
     * Calls the Predictive Search client to get enriched product predictions
     *
     * @param basketType the current basket type that the user is searching under
     * @param enableFreeForm if free form should be added to the top of the returned
     * products
     * @param searchQuery the searchQuery used
     * @param division currently selected division
     * @param storeNumber currently selected store number
     * @param banner currently selected banner
     * @param filter optional filter for free form
     * @param callback [SuggestSearchResult] when the client request is resolved
     */
    fun performSuggestSearch(
        basketType: BasketType,
        enableFreeForm: Boolean,
        searchQuery: String,
        division: String,
        storeNumber: String,
        banner: String,
        filter: PredictiveTextItemsFilter?,
        callback: (Either<String, SuggestSearchResult>) -> Unit
    ) {
        predictiveSearchClient.fetchPredictiveSearchResults(banner,
            storeNumber,
            division,
            searchQuery
        ) { result ->
            result.either({
                // Errors from the client pass through unchanged; no conversion or caching happens
                // on this path.
                callback.invoke(Either.Left(it.orEmpty()))
            }) {
                // Banner is used only for the fetch; the later steps need just division and store
                // number.
                handlePredictiveSearchResults(
                    basketType,
                    enableFreeForm,
                    it,
                    searchQuery,
                    filter,
                    division,
                    storeNumber,
                    callback
                )
            }
        }
    }

    /**
     * Handles completing the request once the callback is received from the client.
     *
     * @param basketType the current basket type that the user is searching under
     * @param enableFreeForm if free form should be added to the top of the returned
     * products
     * @param searchResults the enriched results from the search
     * @param searchQuery the query used in the search
     * @param filter optional filter for free form
     * @param division currently selected division
     * @param storeNumber currently selected store number
     * @param callback [SuggestSearchResult] when the client request is resolved
     */
    internal fun handlePredictiveSearchResults(
        basketType: BasketType,
        enableFreeForm: Boolean,
        searchResults: EnrichedProductResults,
        searchQuery: String,
        filter: PredictiveTextItemsFilter?,
        division: String,
        storeNumber: String,
        callback: (Either<String, SuggestSearchResult>) -> Unit
    ) {
        interactor.execute(searchResults.items,
            basketType,
            object : ProductConverterInteractor.Listener {
                // The callback is invoked once per update from the interactor, so several updates
                // give several Right results.
                override fun update(cartProducts: MutableList<CartProduct>) {
                    // Cache products for later use
                    if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
                        // The cache key is the plain concatenation of division and store number,
                        // e.g. division "014" and store "00123" give "01400123", with no separator
                        // between them.
                        productRepository.updateProductDetails(searchResults.items,
                            division + storeNumber)
                    } else {
                        enrichedProductFetcher.updateProductsCache(searchResults.items,
                            division,
                            storeNumber,
                            emptyList()
                        )
                    }

                    // A free-form entry needs both the flag and a filter; a null filter silently
                    // skips it even when free form is enabled.
                    if (enableFreeForm && null != filter) {
                        // Add Free Form item if applicable
                        addFreeFormItem(cartProducts, searchQuery, filter, division, storeNumber)
                    }

                    // The result pairs the raw enriched results with the converted list, which
                    // includes any free-form entry, so the two lists can differ in length and
                    // order.
                    callback.invoke(Either.Right(SuggestSearchResult(searchResults, cartProducts)))
                }
            }
        )
    }

    private fun addFreeFormItem(
        cartProducts: MutableList<CartProduct>,
        searchQuery: String,
        filter: PredictiveTextItemsFilter,
        division: String,
        storeNumber: String
    ) {
        // Add Free Form item if applicable
        val freeFormItem = filter.generateFreeFormFilterResultItem(
            searchQuery,
            division,
            storeNumber
        )

        // The filter may return null or an empty optional when no free-form entry applies; in
        // either case the list is left unchanged.
        if (freeFormItem != null && freeFormItem.isPresent) {
            val localCartProduct = ProductConverter.convertFreeFormToCartProduct(
                freeFormItem.get()
            )

            // Inserted at index 0 so the free-form entry leads the list, ahead of every converted
            // product; the list is mutated in place and then handed to the callback as is.
            cartProducts.add(0, localCartProduct)
        }
    }

    suspend fun performSuggestSearchSuspend(
        basketType: BasketType,
        enableFreeForm: Boolean,
        searchQuery: String,
        division: String,
        storeNumber: String,
        banner: String,
        filter: PredictiveTextItemsFilter?,
        callback: (Either<String, SuggestSearchResult>) -> Unit
    ) {
        // Only the call that starts the fetch runs on the IO dispatcher. This function does not
        // wait for the result, and the callback runs on whatever thread the client and interactor
        // deliver it on.
        withContext(Dispatchers.IO) {
            performSuggestSearch(basketType,
                enableFreeForm,
                searchQuery,
                division,
                storeNumber,
                banner,
                filter,
                callback)
        }
    }
}

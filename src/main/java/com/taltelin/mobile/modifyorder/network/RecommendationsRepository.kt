/*
 * Fetches similar-item recommendations for a product code on the IO dispatcher and maps the
 * response to a RecommendationsNetworkState. A non-empty response is cached in one of two stores,
 * chosen by a feature toggle. Its first recommendation group is then filtered to the current
 * modality. An empty or missing response, or an IOException, yields Failure.
 */
package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsItem
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.util.extensions.unwrapBody

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recommendations repository
 */
public class RecommendationsRepository @Inject constructor(
    private val api: ProductDetailsCarouselService,
    private val config: ConfigurationComponent,
    private val productRepository: ProductRepository,
    private val productFetcher: EnrichedProductFetcher,
) {

    /**
     * Get Recommended Products
     */
    public suspend fun getSimilarItems(
        modality: Modality,
        banner: String,
        upc: String
    ): RecommendationsNetworkState = withContext(Dispatchers.IO) {

        try {
            // Caching runs before filtering, so every product in every group is cached, even those
            // the modality check drops. Only the first group is returned, and a product with null
            // fulfillment options is excluded.
            api.getRecommendedProducts(
                banner,
                modality.divisionNumber,
                modality.storeNumber,
                upc,
                RecommendationsType.SIMILAR_ITEMS,
            ).execute().unwrapBody()
                ?.takeIf { it.isNotEmpty() }
                ?.also { cacheProducts(it, modality.divisionNumber, modality.storeNumber) }
                ?.let { recommendationsItems ->
                    // Keep only products that support the current modality
                    RecommendationsNetworkState.Success(
                        recommendationsItems.first().items
                            .filter { it.fulfillmentOptions?.contains(modality.modalityType.value) ?: false }
                    )
                } ?: RecommendationsNetworkState.Failure
        } catch (e: IOException) {
            // Only IOException is caught here, so other exceptions reach the caller.
            RecommendationsNetworkState.Failure
        }
    }

    /**
     * Flattens the items of all groups into one list before caching.
     */
    private fun cacheProducts(recommendations: List<RecommendationsItem>, division: String, store: String) {
        val products = mutableListOf<EnrichedProduct>()

        recommendations.forEach {
            products.addAll(it.items)
        }

        // With the toggle on, products are keyed by division and store concatenated, so division
        // "014" and store "00352" give "01400352". With it off, the fetcher gets division and
        // store as separate arguments.
        if (config.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.updateProductDetails(
                products = products,
                locationId = division + store
            )
        } else {
            productFetcher.updateProductsCache(products, division, store)
        }
    }
}

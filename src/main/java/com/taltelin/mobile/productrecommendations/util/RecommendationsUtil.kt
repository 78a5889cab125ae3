package com.taltelin.mobile.productrecommendations.util

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationCartRequest
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationModality
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationRequest
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the recommendations service what the shopper may have forgotten, given what the cart holds
 * for a modality, and looks the recommended products up in the catalog.
 */
class RecommendationsUtil @Inject constructor(
    private val recommendationsEndPoint: RecommendationsEndPoint,
    private val cartHelper: CartHelper,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner
) {

    /**
     * The products recommended for the cart's lines of [modality], in the service's order, priced
     * at the modality's store ([inStore] to price them as sold in the store): [DidYouForgetWrapper.Empty]
     * when there are none, [DidYouForgetWrapper.Error] when the service fails or can't be reached.
     */
    suspend fun getDidYouForget(modality: Modality, inStore: Boolean): DidYouForgetWrapper {
        val destination = modality.destination ?: return DidYouForgetWrapper.Empty
        val upcs = cartHelper.getCartItemList(modality.storeId, BasketType.FULFILLABLE, modality.modalityType).map { it.upc }
        val request = RecommendationRequest(
            listOf(
                RecommendationCartRequest(
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    RecommendationModality(modality.modalityType.value, destination),
                    upcs
                )
            )
        )
        return withContext(Dispatchers.IO) {
            val response = try {
                recommendationsEndPoint.didYouForget(request).execute()
            } catch (e: IOException) {
                return@withContext DidYouForgetWrapper.Error(DID_YOU_FORGET_ENDPOINT, null, true)
            }
            if (!response.isSuccessful) {
                return@withContext DidYouForgetWrapper.Error(DID_YOU_FORGET_ENDPOINT, response.code().toString(), false)
            }
            val recommendations = response.body()?.data?.didYouForget?.carts.orEmpty()
                .flatMap { it.recommendations.orEmpty() }
                .filter { it.upc !in upcs }
            if (recommendations.isEmpty()) return@withContext DidYouForgetWrapper.Empty
            val products = productFetcher.getProductsForUpcs(
                modality.divisionNumber, modality.storeNumber, banner.bannerKey, recommendations.map { it.upc },
                inStore = inStore
            ).associateBy { it.upc }
            val items = recommendations.mapNotNull { recommendation ->
                products[recommendation.upc]?.let { DidYouForgetItem(CartProduct(it), recommendation.position) }
            }
            if (items.isEmpty()) DidYouForgetWrapper.Empty else DidYouForgetWrapper.Items(items)
        }
    }

    private companion object {
        const val DID_YOU_FORGET_ENDPOINT = "mobileatlas/v1/product-recommendations/did-you-forget"
    }
}

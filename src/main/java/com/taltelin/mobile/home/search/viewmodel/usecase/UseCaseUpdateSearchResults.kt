/*
 * Enriches search results with cart, list and coupon data, and performs add-to-cart or add-to-list
 * actions from search while reporting analytics. updateCartAndListQuantities works on the IO
 * dispatcher. It looks up products for the results' upcs and writes each matched product's coupon
 * flag onto the given CartProduct objects. addProductAction fills missing location and modality
 * from lafSelectors, delegates the change to searchRepository, and sends an analytics event chosen
 * by the action the repository reports. getModalityType and getUpdatedModalityType resolve a
 * ModalityType from a source view or from a plain string.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Use case to update search results with cart and list quantities
 * & to perform add product actions from search.
 */
class UseCaseUpdateSearchResults @Inject constructor(
    private val productRepository: ProductRepository,
    private val taltelinBanner: TaltelinBanner,
    private val productFetcher: EnrichedProductFetcher,
    private val configurationComponent: ConfigurationComponent,
    private val lafSelectors: LAFSelectors,
    private val productConverterCoInteractor: ProductConverterCoInteractor,
    private val searchRepository: SearchRepository,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper
) {

    /**
     * Updates the search results with cart and list data and the most relevant coupon state.
     */
    suspend fun updateCartAndListQuantities(
        searchResults: List<CartProduct>,
        basketType: BasketType,
        divNumber: String?,
        storeNumber: String?,
        modalityType: ModalityType?
    ): List<CartProduct> {
        // The whole body runs on Dispatchers.IO, including the cart/list update and the product
        // lookups, so callers can invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            // Both numbers must be non-null and non-empty. For example, storeNumber "" skips every
            // lookup and returns the input list instance unchanged.
            if (!divNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
                productConverterCoInteractor.updateCartAndListData(
                    searchResults,
                    lafSelectors.isCartEnabled(modalityType),
                    basketType
                )

                // Holds one entry per search result, in result order, and is used as the lookup
                // key set for both product sources.
                val upcs = searchResults.map { it.upc }

                // The feature toggle picks the product source. It is either the repository, with a
                // request naming the "mostRelevantCoupon" field, or the enriched fetcher. Both
                // results are keyed by upc, so when upcs repeat, associateBy keeps the last
                // product.
                val products = if (configurationComponent.isFeatureToggleEnabled(
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION
                    )
                ) {
                    val productRequest = ProductRequest(
                        upcs,
                        divNumber,
                        storeNumber,
                        taltelinBanner.bannerKey,
                        listOf("mostRelevantCoupon")
                    )
                    productRepository.getProducts(productRequest)
                } else {
                    productFetcher.getProductsForUpcs(
                        divNumber,
                        storeNumber,
                        taltelinBanner.bannerKey,
                        upcs
                    )
                }.associateBy { it.upc }

                // Only results with a non-null upc found in the fetched map are touched; all
                // others keep their existing coupon flag. A matched product whose
                // isMostRelevantCouponAdded is null sets the flag to false.
                searchResults.filter {
                    it.upc?.let { upc ->
                        products.containsKey(upc)
                    } == true
                }.forEach {
                    it.addedToCardForMostRelevantCoupon =
                        products[it.upc]?.isMostRelevantCouponAdded ?: false
                }

                // toList returns a new list holding the same objects, so the caller gets a
                // different list reference than the one passed in.
                searchResults.toList()
            } else {
                searchResults
            }
        }
    }

    /**
     * Performs the action that is given in the action parameter.
     * @param position the position within the search results.
     * @param action The action to perform
     * @param fulfillmentType fulfillment type
     * @param divNumber div number
     * @param storeNumber store number
     * @param modalityType modality type
     * @param basketType The basket type of where the item should be added
     */
    suspend fun addProductAction(
        position: Int,
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        divNumber: String? = null,
        storeNumber: String? = null,
        modalityType: ModalityType? = null,
        basketType: BasketType = BasketType.FULFILLABLE,
        isBroaderCategorySearch: Boolean?,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        categoryName: String? = null,
        isFromShoppingList: Boolean = false,
        empathyClickEvent: EmpathyClickEvent?,
        pageNumber: String = "1"
    ) {
        // Each null argument falls back to the current lafSelectors value, so only explicitly
        // passed values override the active location and modality.
        val newModalityType = modalityType ?: lafSelectors.activeModalityType()
        val selectedDiv = divNumber ?: lafSelectors.divNumber()
        val selectedStore = storeNumber ?: lafSelectors.storeNumber()
        // The repository's returned product decides which analytics event is sent, through its
        // performedAction, rather than the action that was requested.
        val updatedProduct = searchRepository.addProduct(
            product,
            action,
            fulfillmentType,
            selectedDiv,
            selectedStore,
            newModalityType,
            basketType
        )

        // Only CART_INCREMENT and LIST_INCREMENT produce an event, and only when a modality could
        // be resolved. Every other performed action sends nothing.
        when (updatedProduct.performedAction) {
            ItemAction.CART_INCREMENT -> {
                if (newModalityType != null) {
                    // initialAdd comes from the repository result, and a null
                    // isBroaderCategorySearch is reported as false.
                    searchAnalyticsWrapper.sendAddToCartScenario(
                        productAnalytic.searchType,
                        productAnalytic.searchTerm,
                        productAnalytic.selectedCategory,
                        product,
                        updatedProduct.initialAdd,
                        newModalityType,
                        position,
                        isBroaderCategorySearch ?: false,
                        productSearchId,
                        productAnalytic.filterDataResult,
                        empathyClickEvent,
                        isFromShoppingList,
                        pageNumber
                    )
                }
            }
            ItemAction.LIST_INCREMENT -> {
                if (newModalityType != null) {
                    // A product with a null or empty upc is reported as a freeform item.
                    searchAnalyticsWrapper.sendAddToListScenario(
                        product = product,
                        position = position,
                        productSearchId = productSearchId,
                        searchType = productAnalytic.searchType,
                        searchTerm = productAnalytic.searchTerm,
                        isBroaderCategorySearch = isBroaderCategorySearch ?: false,
                        categoryName = categoryName,
                        filterDataResult = productAnalytic.filterDataResult,
                        isFreeformItem = product.upc.isNullOrEmpty(),
                        modalityType = newModalityType,
                        initialAdd = updatedProduct.initialAdd,
                        isFromShoppingList = isFromShoppingList
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Precedence runs as follows: an explicit modalityType wins. For MODIFY_ORDER and CART,
     * fulfillmentType's string form is mapped through ModalityType.byValue. Other views use the
     * active modality. Any null along the way falls back to the default, so CART with a null
     * fulfillmentType returns ModalityType.getDefaultModalityType().
     */
    fun getModalityType(
        sourceView: SourceView,
        fulfillmentType: FulfillmentType?,
        modalityType: ModalityType? = null
    ): ModalityType {
        return modalityType ?: when (sourceView) {
            SourceView.MODIFY_ORDER, SourceView.CART -> {
                fulfillmentType?.let {
                    ModalityType.byValue(fulfillmentType.toString())
                }
            }
            else -> {
                lafSelectors.activeModalityType()
            }
        } ?: ModalityType.getDefaultModalityType()
    }

    /**
     * The match is exact and case-sensitive. "pickup" gives PICKUP, while "Pickup", null or any
     * unknown string gives null.
     */
    fun getUpdatedModalityType(modality: String?): ModalityType? {
        return when (modality) {
            "pickup" -> {
                ModalityType.PICKUP
            }
            "ship" -> {
                ModalityType.SHIP
            }
            "delivery" -> {
                ModalityType.DELIVERY
            }
            "inStore" -> {
                ModalityType.IN_STORE
            }
            else -> {
                null
            }
        }
    }
}

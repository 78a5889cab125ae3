/*
 * Drives a checkout screen that offers replacements for a cart item that cannot be bought, taken
 * either from fetched substitution suggestions or from a deep search the user types. Both paths
 * filter the products by fulfillment mode and availability, stamp current cart quantities onto
 * them and post a Loading, Empty or Success state to one screen state stream. The view model reads
 * store, basket, modality and the reference item from the shared checkout object, so initViewModel
 * must run first. When the user first adds a different product, the reference item is removed from
 * the cart once, and a toast is posted. Separate event streams carry product-detail navigation and
 * toasts, and every user action also reports analytics.
 */
package com.taltelin.mobile.checkout.ui.itemresolution

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.ReferenceItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.ProductSubstitutionsFetcher
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.search.SearchSource
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The viewmodel for the ItemResolution screen
 *
 * This view model is responsible for returning a list of products
 * to replace a ClickListItem that is not valid to be purchased, either from
 * suggested substitutions or from a search performed by the user.
 */
class ItemResolutionViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val productSubstitutionsFetcher: ProductSubstitutionsFetcher,
    private val taltelinBanner: TaltelinBanner,
    private val searchRepository: SearchRepository,
    private val context: Context,
    private val itemResolutionAnalyticsManager: ItemResolutionAnalyticsManager,
    private val checkoutHost: CheckoutHost

) : ViewModel() {

    /**
     * Screen state posted to itemResResult: Loading before each fetch, Empty with a message when
     * nothing usable is left after filtering, and Success with the filtered list, its origin, the
     * search id (null for suggestions) and the analytics page to report.
     */
    sealed class ItemResState {
        object Loading : ItemResState()
        data class Empty(val message: String) : ItemResState()
        data class Success(
            val productsList: List<CartProduct>,
            val message: String,
            val resultType: ResultType,
            val searchId: String?,
            val analyticsPageName: AnalyticsPageName
        ) : ItemResState()
    }

    /**
     * The item being replaced, copied from the checkout in initViewModel. It is cleared after the
     * first replacement in addOrUpdateProduct, so the original item is removed from the cart at
     * most once.
     */
    private var referenceCartItem: ReferenceItem? = null
    /**
     * Written only inside this class and exposed read-only through itemResResult; the other two
     * event pairs below follow the same pattern.
     */
    private val resultLiveData = SingleLiveEvent<ItemResState>()
    internal val itemResResult: LiveData<ItemResState> get() = resultLiveData

    private val navigateToPDP = SingleLiveEvent<ProductDetailsNavigation>()
    internal val navigateToPDPLD: LiveData<ProductDetailsNavigation>
        get() = navigateToPDP

    private val showTaltelinToast = SingleLiveEvent<ItemResToastData>()
    internal val showTaltelinToastLD: LiveData<ItemResToastData>
        get() = showTaltelinToast

    /**
     * 1. fetch the reference item for the currently active modality mode
     * 2. fetch the list of possible item substitutions for the reference item
     * 3. the suggestions are handled by [handleSuggestionsResult]
     */
    fun initViewModel() {
        // Analytics and the hidden total are applied before the reference-item check, so they
        // still run when the check throws.
        itemResolutionAnalyticsManager.firePageLoadedEvent()
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        // Fails fast, because every later step needs the UPC of the reference item.
        val referenceItem = clickListCheckout.referenceItem
            ?: throw IllegalStateException("Reference Item Can't be null at this step")

        referenceCartItem = clickListCheckout.referenceItem
        // Loading is posted before the asynchronous fetch, and its callback replaces it with Empty
        // or Success.
        resultLiveData.postValue(ItemResState.Loading)

        // The lookup is keyed by banner, division, store, the reference UPC and the string form of
        // the cart fulfillment type. That same string is what buildCartProductList later matches
        // against each product's fulfillmentOptions.
        productSubstitutionsFetcher.fetchSuggestions(
            taltelinBanner.bannerKey,
            clickListCheckout.storeId.division,
            clickListCheckout.storeId.store,
            referenceItem.cartItem.upc,
            clickListCheckout.modalityType.cartFulfillmentType.toString()
        ) { result -> handleSuggestionsResult(result) }
    }

    /**
     * Posts the same no-suggestions Empty state in three cases: a null result, an empty result, or
     * a result whose products are all removed by buildCartProductList. Only a non-empty filtered
     * list leads to Success.
     */
    private fun handleSuggestionsResult(result: List<EnrichedProduct>?) {
        result?.let { enrichedProductsList ->
            if (enrichedProductsList.isNotEmpty()) {
                // Building the cart cache needs a coroutine, so the filtering and posting run
                // inside viewModelScope.
                viewModelScope.launch {
                    val cartProducts = buildCartProductList(enrichedProductsList)
                    if (cartProducts.isNotEmpty()) {
                        val cache =
                            cartHelper.newBuildCartCache(clickListCheckout.basketType)
                        // Quantities come from a fresh cart cache, so products already in the
                        // basket show their current counts.
                        cartProducts.setCartQuantitiesForProducts(cache)
                        resultLiveData.postValue(
                            ItemResState.Success(
                                cartProducts,
                                context.getString(R.string.cart_resolution_auto_search),
                                ResultType.SUGGESTED,
                                null,
                                AnalyticsPageName.Checkout.ReplacementItemSuggestions
                            )
                        )

                        // The analytics event receives the filtered list, not the raw suggestions,
                        // and fires only on success.
                        fireFindNewItemEvent(cartProducts)
                    } else {
                        resultLiveData.postValue(
                            ItemResState.Empty(context.getString(R.string.cart_resolution_no_suggestions))
                        )
                    }
                }
            } else {
                resultLiveData.postValue(
                    ItemResState.Empty(context.getString(R.string.cart_resolution_no_suggestions))
                )
            }
        } ?: resultLiveData.postValue(
            ItemResState.Empty(context.getString(R.string.cart_resolution_no_suggestions))
        )
    }

    /**
     * Keeps the input order and returns a read-only copy. A product is kept only when three things
     * hold: its fulfillmentOptions contain the current fulfillment type string (a null list fails
     * this), it is available on ClickList, and its UPC is not among the checkout's unavailable
     * entities. For example, three products where one lacks the mode and one is unavailable yield
     * a one-item list.
     */
    private fun buildCartProductList(
        enrichedProductList: List<EnrichedProduct>
    ): List<CartProduct> {

        val cartProductList = mutableListOf<CartProduct>()
        // This must match the string sent in the suggestions request for the filter to agree with
        // what was fetched.
        val fulfillmentType = clickListCheckout.modalityType.cartFulfillmentType.toString()

        // UPCs of the items that are unavailable, these are excluded from the results
        val unavailableItemsUPCs = clickListCheckout.unavailableEntities
            ?.mapNotNull { element -> element.upc }
            ?.toHashSet()
            ?: setOf()

        // Check for the item is valid for the specified modality scenario::
        // 1. Item must be available for mode
        // 2. Item must not be one of the unavailable items
        enrichedProductList.forEach { enrichedProduct ->
            enrichedProduct.run {

                if (fulfillmentOptions?.contains(fulfillmentType) == true &&
                    isAvailableOnClickList() &&
                    !unavailableItemsUPCs.contains(upc)
                ) {
                    // The new CartProduct copies the source product, its monetization details
                    // included.
                    val cartProduct = CartProduct(this)
                    cartProductList.add(cartProduct)
                }
            }
        }

        // If the checkout has no unavailable entities, the exclusion set above is empty, and
        // entities without a UPC are ignored.
        return cartProductList.toList()
    }

    /**
     * A null, blank or shorter-than-three-character keyword is ignored without posting any state,
     * so the screen keeps its last result. For example, "ab" and "   " are both rejected, while "
     * ab " has length four and is not blank, so it is searched as is.
     */
    fun searchForNewProduct(searchKeyword: String?) {
        viewModelScope.launch {
            if (searchKeyword != null && searchKeyword.isNotBlank() && searchKeyword.length >= 3) {
                preformSearch(searchKeyword)
            }
        }
    }

    /**
     * Payload for opening product details, carrying the analytic context built in navigateToPDP.
     */
    data class ProductDetailsNavigation(
        val upc: String,
        val productAnalytic: ProductAnalytic,
        val fulfillmentType: FulfillmentType,
        val productSearchId: String?
    )

    fun navigateToPDP(
        product: CartProduct,
        adapterPos: Int,
        searchTerm: String?,
        resultType: ResultType,
        searchId: String?
    ) {
        /**
         * The item position is the raw adapter index here, while the add-to-cart analytics below
         * use adapterPos + 1.
         */
        val productAnalytic = ProductAnalytic.Builder()
            .withItemPosition(adapterPos)
            .withBasketId(cartHelper.getBasketId(clickListCheckout.basketType))
            .withBasketType(clickListCheckout.basketType)
            .withMonetizationDetails(product.monetizationDetails)

        /**
         * Search term and deep-search type are attached only when a non-blank term exists, so taps
         * on suggestions carry no search context.
         */
        if (!searchTerm.isNullOrBlank()) {
            productAnalytic.withSearchTerm(searchTerm)
            productAnalytic.withSearchType(SearchType.DEEP_SEARCH)
        }

        navigateToPDP.postValue(
            ProductDetailsNavigation(
                product.upc,
                productAnalytic.build(),
                clickListCheckout.modalityType.cartFulfillmentType,
                searchId
            )
        )
    }

    /**
     * This function will update our quantity of a product in our cart and based on the quantity
     * it will dynamically add or remove it from the cart
     *
     * When a different item is added, the original reference item is removed from the cart
     */
    fun addOrUpdateProduct(
        product: CartProduct,
        adapterPos: Int,
        itemAction: ItemAction,
        searchTerm: String?,
        resultType: ResultType,
        searchId: String?
    ) {
        // The cart calls are suspending, so the whole update runs in viewModelScope.
        viewModelScope.launch {
            val modalityType = clickListCheckout.modalityType
            val basketType = clickListCheckout.basketType
            // A quantity of zero or less means the user removed the product. The early return also
            // skips the reference-item replacement below, so decrementing never removes the
            // original item.
            if (product.getCartQuantity(modalityType) <= 0) {
                cartHelper.removeProductFromCart(product, modalityType, basketType)
                return@launch
            } else {
                val result = cartHelper.addOrUpdateProductToCart(
                    product,
                    clickListCheckout.storeId.store,
                    clickListCheckout.storeId.division,
                    basketType,
                    modalityType
                )

                // Add-to-cart analytics fire only when the cart quantity actually grew. A position
                // of adapterPos + 1 makes it one-based, so index 0 is reported as 1.
                if (result.quantityDelta > 0) {

                    val basketId = cartHelper.getBasketId(basketType)
                    itemResolutionAnalyticsManager.fireAddToCartEvent(
                        product,
                        resultType == ResultType.SUGGESTED,
                        basketId,
                        searchId,
                        searchTerm.orEmpty(),
                        result.initialAdd,
                        modalityType,
                        clickListCheckout.referenceItem,
                        adapterPos + 1
                    )
                }
            }
            // Runs after any add or update with a positive quantity, even when quantityDelta was
            // not positive. The swap happens only for an increment of a product whose UPC differs
            // from the reference item.
            referenceCartItem?.let { refItem ->
                if (itemAction == ItemAction.CART_INCREMENT &&
                    refItem.cartItem.upc != product.upc
                ) {

                    // a different item was added, so the original item is removed
                    cartHelper.removeCartItemFromCart(refItem.cartItem, basketType)
                    // Cleared so that later increments do not try to remove the original item
                    // again.
                    referenceCartItem = null
                    showTaltelinToast.postValue(
                        ItemResToastData(
                            com.taltelin.mobile.checkout.R.drawable.kds_icons_auto_refill,
                            context.getString(R.string.item_fallout_item_replaced)
                        )
                    )
                }
            }
        }
    }

    /**
     * Toast content: a drawable resource id and the already resolved message text.
     */
    data class ItemResToastData(
        @DrawableRes val icon: Int,
        val message: String
    )

    /**
     * Read through to the checkout on each access, so it reflects the current modality.
     */
    val modalityType: ModalityType get() = clickListCheckout.modalityType

    /**
     * Reports the replacement candidates shown for the reference item, together with the basket id
     * for the current basket type.
     */
    private fun fireFindNewItemEvent(items: List<EnrichedProduct>) {
        val modalityType = clickListCheckout.modalityType
        val referenceItem = clickListCheckout.referenceItem
        val basketType = clickListCheckout.basketType

        itemResolutionAnalyticsManager.fireFindNewItemEvent(
            modalityType,
            referenceItem,
            items,
            cartHelper.getBasketId(basketType)
        )
    }

    /**
     * Called from preformSearch only when the search response carries a metadata id.
     */
    private fun fireSearchEvent(searchId: String, resultCount: Int, searchTerm: String) {
        val referenceItem = clickListCheckout.referenceItem
        itemResolutionAnalyticsManager.fireSearchEvent(
            searchId,
            referenceItem,
            resultCount,
            searchTerm
        )
    }

    /**
     * The boolean tells analytics whether the product came from suggestions rather than search.
     */
    fun fireMaxQuantityReachedEvent(resultType: ResultType) {
        itemResolutionAnalyticsManager
            .sendMaxQuantityReachedAnalytics(resultType == ResultType.SUGGESTED)
    }

    /**
     * Reports the limit with the same suggestion flag plus the product and current modality.
     */
    fun fireSubcomLimitEvent(cartProduct: CartProduct, resultType: ResultType) {
        val suggestion = resultType == ResultType.SUGGESTED
        val modalityType = clickListCheckout.modalityType
        itemResolutionAnalyticsManager
            .sendSubcomLimitAnalytics(suggestion, cartProduct, modalityType)
    }

    /**
     * Uses the default filter, and tags the source by prefixing "deepsearch:" to the substitution
     * search source.
     */
    private fun buildDeepSearchRequest(
        searchTerm: String
    ): DeepSearchRequest = DeepSearchRequest(
        searchTerm = searchTerm,
        searchFilter = SearchFilter.getDefault(),
        searchSource = "deepsearch:" + SearchSource.SUBSTITUTION.source
    )

    /**
     * Posts Loading, runs the deep search for the checkout's basket and store, then filters the
     * results like suggestions. Any failure, null body, empty product list or fully filtered list
     * ends in the search-empty Empty state. Only a non-empty filtered list reaches Success.
     */
    @VisibleForTesting
    suspend fun preformSearch(searchTerm: String) {
        resultLiveData.postValue(ItemResState.Loading)

        buildDeepSearchRequest(searchTerm).run {
            val resultEither = searchRepository.performDeepSearch(
                this,
                clickListCheckout.basketType,
                clickListCheckout.storeId.division,
                clickListCheckout.storeId.store
            )

            // right() is used below only after isLeft was checked false and rightOrNull was
            // non-null.
            if (!resultEither.isLeft) {
                resultEither.rightOrNull()?.let { response ->
                    if (response.cartProducts.isNullOrEmpty().not()) {
                        val cartProducts = buildCartProductList(resultEither.right().cartProducts)
                        if (cartProducts.isNotEmpty()) {
                            // The search id is taken from the response metadata and may be null,
                            // in which case Success carries null and no search event fires.
                            val searchId = resultEither.right().metadata?.id
                            // apply the cart quantities and post the results to the live data
                            getUpdatedCartProducts(cartProducts, searchId)

                            if (searchId != null) {
                                fireSearchEvent(searchId, cartProducts.size, searchTerm)
                            }

                            // Returning here skips the Empty post at the end of the block.
                            return
                        }
                    }
                }
            }
            resultLiveData.postValue(
                ItemResState.Empty(
                    context.getString(R.string.cart_resolution_search_empty)
                )
            )
        }
    }

    /**
     * Re-reads cart quantities for the given list and posts them as a SEARCHED Success with a null
     * search id, whatever the list's origin.
     */
    fun fetchUpdatedCartProducts(cartProducts: List<CartProduct>) {
        viewModelScope.launch {
            getUpdatedCartProducts(cartProducts)
        }
    }

    /**
     * Uses one count both to pick the plural form and as its format argument, so a list of five
     * products gets the plural text with 5 inserted.
     */
    @VisibleForTesting
    suspend fun getUpdatedCartProducts(cartProducts: List<CartProduct>, searchId: String? = null) {
        // add the current cart product quantity to the object
        val cache = cartHelper.newBuildCartCache(
            clickListCheckout.basketType
        )
        // Quantities are written onto the given objects before posting, so the posted list holds
        // current counts.
        cartProducts.setCartQuantitiesForProducts(cache)

        resultLiveData.postValue(
            ItemResState.Success(
                cartProducts,
                context.resources.getQuantityString(
                    R.plurals.find_new_item_no_items_found,
                    cartProducts.size,
                    cartProducts.size
                ),
                ResultType.SEARCHED,
                searchId,
                AnalyticsPageName.Checkout.ReplacementItemSearch
            )
        )
    }

    /**
     * Origin of the shown list. The UI passes it back to actions, where SUGGESTED becomes the
     * suggestion flag in analytics.
     */
    enum class ResultType {
        SUGGESTED, SEARCHED
    }
}

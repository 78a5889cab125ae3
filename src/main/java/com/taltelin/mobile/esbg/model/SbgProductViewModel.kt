/*
 * Backs a product-detail screen by keeping a working copy of one product, merging in its
 * shopping-bag state and publishing it through LiveData. setProduct must run first: until it does,
 * the wrapper is null and most other methods do nothing. setProduct copies the product, flags
 * exceptions and sale eligibility, overlays any matching bag entry, then posts the result. When
 * the network becomes available, a cached product is re-fetched and fed back through setProduct.
 * onAddToBag works out the new quantity, sends an add-to-cart analytics scenario and posts the
 * product for the view to act on.
 */
package com.taltelin.mobile.esbg.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.util.AnalyticStringFormatter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.domain.EsbgVersion
import kotlinx.coroutines.launch
import javax.inject.Inject

class SbgProductViewModel @Inject constructor(
    private val context: Context,
    private val sbgShoppingBagRepository: ShoppingBagRepository,
    private val sbgExceptionsCacheRepository: ExceptionsCacheRepository,
    networkMonitor: NetworkMonitor,
    internal val sbgBagManager: SbgBagManager,
    private val bannerAnalytics: BannerAnalytics,
    sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,

) : ViewModel() {

    companion object {
        /**
         * Sent as the position field of the add-to-cart analytics scenario.
         */
        const val FIRST_BUTTON_ADD_TO_BAG = 1
    }

    private val mutableSbgProductWrapper: MutableLiveData<SbgEnrichedProduct> = MutableLiveData()
    /**
     * Working copy that every update replaces with a data-class copy; while it is null,
     * updateQuantity and the network refresh do nothing.
     */
    private var sbgProductWrapper: SbgEnrichedProduct? = null
    private val mutableToBeAddToBagProduct: MutableLiveData<SbgEnrichedProduct> = MutableLiveData()
    /**
     * Written only by updateEligibilityForSale and read through normalItem, so it stays false
     * until processForExceptionalItems has run on a non-null wrapper.
     */
    private var forSale = false
    /**
     * Evaluated once, when the ViewModel is constructed, from the session version.
     */
    var isSbgLiteActive = sbgCurrentSessionPreferences.currentSessionVersion == EsbgVersion.LITE

    fun setProduct(product: SbgEnrichedProduct) = viewModelScope.launch {
        sbgProductWrapper = product.copy()
        // Runs after the wrapper is assigned because it copies that wrapper; it needs the passed
        // product only for the UPC and restriction flags.
        processForExceptionalItems(product)

        // A null UPC is looked up as an empty string. When a bag entry exists, weight and weighed
        // state come from the bag only if the bag item is weighed; otherwise the product's own
        // values are kept.
        sbgShoppingBagRepository.getBagItemByID(product.productUniqueUpc ?: "")?.let {
            sbgProductWrapper = sbgProductWrapper?.copy(
                productQuantityInBag = it.productQuantityInBag,
                isWeighed = if (it.isWeighed) it.isWeighed else product.isWeighed,
                barcodeType = it.barcodeSymbology,
                resolvedUpc = it.rawUpc,
                isInBag = true,
                timeAdded = it.timeAdded,
                weight = if (it.isWeighed) it.itemWeight else product.weight
            )
        }
        sbgProductWrapper?.let { doPostProductUpdate(it) }
    }

    private fun doPostProductUpdate(updateProduct: SbgEnrichedProduct) {
        // postValue hands the value to the main thread, and observers see only the latest of
        // several quick posts.
        mutableSbgProductWrapper.postValue(updateProduct)
    }

    internal suspend fun processForExceptionalItems(product: EnrichedProduct) {
        val exceptionalCount = sbgExceptionsCacheRepository.getCountByUpc(product.upc)

        // Example: a cached exception count of 2, or a store-level restriction, sets
        // hasExceptions; an alcohol product sets restrictedItem.
        sbgProductWrapper = sbgProductWrapper?.copy(
            hasExceptions = exceptionalCount > 0 || product.isProductRestrictedAtStoreLevel,
            restrictedItem = product.isAgeRestricted || product.isAlcohol,
            weightRequiredItem = product.soldByMethod == PricingMethod.WEIGHT
        )

        sbgProductWrapper?.apply {
            updateEligibilityForSale()
        }
    }

    /**
     * Example: a weight-priced deli item with no exceptions or restrictions, whose price does not
     * "may vary", is for sale; the same item that is neither deli nor WooHoo is not.
     */
    private fun SbgEnrichedProduct.updateEligibilityForSale() {
        forSale = !hasExceptions && (!weightRequiredItem || (isDeli || isWooHoo)) && !restrictedItem &&
            !isPriceMayVary(context, getRegularDisplayPrice(ModalityType.IN_STORE))
    }

    val normalItem
        get() = forSale

    fun updateQuantity(quantity: Int) {
        // Replaces the quantity outright and posts it; nothing happens if no product has been set.
        sbgProductWrapper = sbgProductWrapper?.copy(productQuantityInBag = quantity)
        sbgProductWrapper?.let { doPostProductUpdate(it) }
    }

    /**
     * The setter does not post, so observers only see the change at the next post.
     */
    var sbgEnrichedProduct
        get() = sbgProductWrapper
        set(value) {
            sbgProductWrapper = value
        }

    val liveSbgProductWrapper: LiveData<SbgEnrichedProduct>
        get() = mutableSbgProductWrapper

    val productToAddToBag: LiveData<SbgEnrichedProduct>
        get() = mutableToBeAddToBagProduct

    /**
     * Transformations.map runs only while this LiveData has an active observer, so the refresh on
     * reconnect depends on the view observing it.
     */
    val networkStatusLiveData: LiveData<Unit> = Transformations.map(networkMonitor) { networkStatus ->
        networkStatusChanged(networkStatus)
    }

    private fun networkStatusChanged(networkStatus: NetworkStatus) {
        // Any status other than Available is ignored.
        if (networkStatus == NetworkStatus.Available) {
            fetchPriceIfNeeded()
        }
    }

    // Refreshes a cached product from the service once the network is available again.
    private fun fetchPriceIfNeeded() = viewModelScope.launch {
        sbgProductWrapper?.let {
            // Products that did not come from the cache are never re-fetched.
            if (!it.isCached) return@launch

            // Only the first result is used; an empty result leaves the product unchanged.
            val updatedProduct = sbgBagManager.fetchProductsFromCacheThenService(
                listOf(it.barcodeData)
            ).firstOrNull()

            updatedProduct?.let { refreshed ->
                sbgProductWrapper = it.copy(product = refreshed, isCached = false)
                // Sends the refreshed wrapper back through setProduct so that the exception flags,
                // eligibility and bag overlay are recomputed and posted.
                sbgProductWrapper?.let { wrapper -> setProduct(wrapper) }
            }
        }
    }

    fun onAddToBag(stepperQuantity: Int) {
        // Example: a product already in the bag with 2 units and a stepper value of 3 becomes 5. A
        // product not in the bag, or a weight-required one, takes the stepper value of 3 directly.
        sbgEnrichedProduct = sbgEnrichedProduct?.copy(
            productQuantityInBag = if (sbgEnrichedProduct?.isInBag == true &&
                sbgEnrichedProduct?.weightRequiredItem == false
            ) {
                (sbgEnrichedProduct?.productQuantityInBag ?: 0) + stepperQuantity
            } else {
                stepperQuantity
            }
        )
        // Reports initialAdd from the pre-add isInBag flag and numberOfUnits as the stepper value,
        // not the new total.
        sbgEnrichedProduct?.let { product ->
            bannerAnalytics.sendScenario {
                AddToCartScenario(
                    componentName = AddToCartComponentName.ProductDetails,
                    pageName = AnalyticsPageName.Products.ItemDetails,
                    analyticProducts = listOf(
                        product.addToCartAnalyticProduct(
                            initialAdd = !product.isInBag,
                            megaEventInfo = ProductMegaEvent.IsNotFromMegaEvent,
                            productModality = ModalityType.IN_STORE,
                            ModalityType.IN_STORE,
                            numberOfUnits = stepperQuantity,
                            recipeInfo = ProductRecipe.IsNotRecipe,
                            null,
                            null
                        )
                    ),
                    basketId = FulfillmentBasketIDType.ScanBagGo(
                        basketId = AnalyticStringFormatter.encodeBasketId(
                            sbgBagManager.sessionId
                        )
                    ),
                    isFromSearch = AddToCartSearch.IsNotFromSearch,
                    isFromFilter = AddToCartFilter.IsNotFromFilter,
                    isFromPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
                    coupons = product.addToCartCouponsFromProduct(),
                    position = FIRST_BUTTON_ADD_TO_BAG
                )
            }
        }
        // Posted after the analytics call. isInBag is not changed here, and if no product was set,
        // the posted value is null.
        mutableToBeAddToBagProduct.postValue(sbgEnrichedProduct)
    }

    /**
     * Reports an alert shown on the product-details page, carrying the given message text.
     */
    fun sendDisplayAlertScenario(message: String) {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.ProductDetails,
                pageName = AnalyticsPageName.Products.ItemDetails,
                message = DisplayAlertMessage.Message(message),
                alertType = AnalyticsObject.AlertType.ScanBagGo
            )
        }
    }

    /**
     * True only for a weight-required item that is not yet weighed and is neither WooHoo nor deli.
     * If no product is set, every comparison is false, so the result is false.
     */
    val isUnWeighedProduceItem
        get() = sbgEnrichedProduct?.weightRequiredItem == true &&
            sbgEnrichedProduct?.isWeighed == false &&
            sbgEnrichedProduct?.isWooHoo == false &&
            sbgEnrichedProduct?.isDeli == false
}

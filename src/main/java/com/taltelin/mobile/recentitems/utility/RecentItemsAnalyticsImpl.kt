package com.taltelin.mobile.recentitems.utility

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.mypurchases.common.utility.addToCartAnalyticPostOrder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.ui.dagger.FragmentScope
import javax.inject.Inject

/**
 * Fragment-scoped, so the scope chosen by isFromModify stays on the instance shared within that
 * fragment scope.
 */
@FragmentScope
class RecentItemsAnalyticsImpl @Inject constructor(
    private val cartHelper: CartHelper,
    private val modalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
    private val telemeter: Telemeter,
    lafSelectors: LAFSelectors,
) : RecentItemsAnalytics {

    /**
     * The active modality is read once at construction, so a later modality change is not seen by
     * basketIDType or by the fulfillment check in pdp.
     */
    private val modalityType: ModalityType = lafSelectors.getActiveModalityType()
    /**
     * Supplies the page and component names for the page-load, refresh, view, cart and list
     * events; it starts as MyPurchases.
     */
    private var analyticsScope: RecentItemsAnalyticsScope = RecentItemsAnalyticsScope.MyPurchases

    /**
     * Recomputed on each read, so it pairs the current fulfillable basket id from cartHelper with
     * the modality captured at construction.
     */
    private val basketIDType: FulfillmentBasketIDType
        get() = modalityType.toFulfillmentBasketIDType(
            cartHelper.getBasketId(BasketType.FULFILLABLE),
        )

    /**
     * Nothing here switches the scope back, so once called, every later event from this instance
     * reports the Modify names. Call it before recentItemsPageLoaded for the page load to count as
     * Modify.
     */
    override fun isFromModify() {
        analyticsScope = RecentItemsAnalyticsScope.Modify
    }

    override fun recentItemsPageLoaded() {
        // The when binds a local copy of the var property so each branch can smart-cast it.
        // MyPurchases records an app-init scenario with only the page name, while Modify records a
        // navigation with the IT_CONTEXT custom context.
        telemeter.record(
            when (val analyticsScope = analyticsScope) {
                is RecentItemsAnalyticsScope.MyPurchases -> InitAppScenario(analyticsScope.pageName)
                is RecentItemsAnalyticsScope.Modify -> StartNavigateScenario(
                    analyticsScope.pageName,
                    analyticsScope.componentName,
                    UsageContext.Custom(IT_CONTEXT),
                    StartNavigateExitApp.IsNotLeavingApp,
                )
            }
        )
    }

    /**
     * Records a product view for the RecentItems component at the given position. It may also
     * record a modality-drawer expand event.
     */
    override fun pdp(item: EnrichedProduct, position: Int) {
        // Both recordings share one try, so if the view event throws, the drawer event is skipped
        // and only the error is logged.
        try {
            telemeter.record(
                ViewProductScenario(
                    pageName = analyticsScope.pageName,
                    componentName = ViewProductComponent.RecentItems(position),
                    products = listOf(
                        item.viewProductAnalyticProduct(
                            isFirstItemInPlacement = false,
                            fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                            isRecipe = ProductRecipe.IsNotRecipe,
                        ),
                    ),
                ),
            )
            // The drawer event is sent unless the item's fulfillment options contain the active
            // modality's value. Null options give null, which is not true, so they also send it;
            // options lacking that value give false and send it.
            if (item.fulfillmentOptions?.contains(modalityType.value) != true) {
                modalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
                    pageName = analyticsScope.pageName,
                    item = item,
                    position = position,
                    componentName = analyticsScope.componentName,
                )
            }
        } catch (e: Exception) {
            // Errors are logged under TAG instead of propagating to the caller.
            telemeter.e(TAG, "Error during PDP launch analytics", e)
        }
    }

    /**
     * Uses a literal refresh usage context, unlike the page load's IT_CONTEXT. It is not wrapped
     * in try, so failures reach the caller.
     */
    override fun attemptRefresh() {
        telemeter.record(
            StartNavigateScenario(
                analyticsScope.pageName,
                analyticsScope.componentName,
                UsageContext.Custom("refresh"),
                StartNavigateExitApp.IsNotLeavingApp,
            )
        )
    }

    override fun addToCartOrList(
        product: EnrichedProduct,
        action: ItemAction,
        initialAdd: Boolean,
        modality: ModalityType,
        quantity: Int,
        position: Int,
        basketId: String,
        orderId: String,
    ) {
        // Only CART_INCREMENT and LIST_INCREMENT record anything; every other action is ignored.
        // initialAdd is forwarded as isInstructionModifyOrder in both cases.
        when (action) {
            ItemAction.CART_INCREMENT -> {
                addToCart(
                    updatedProduct = product,
                    isInstructionModifyOrder = initialAdd,
                    quantity = quantity,
                    modality = modality,
                    position = position,
                )
            }
            ItemAction.LIST_INCREMENT -> {
                // The list event uses the modality argument passed in, as the cart event
                // does.
                addToList(
                    item = product,
                    isInstructionModifyOrder = initialAdd,
                    modality = modality,
                    position = position,
                )
            }
            else -> {
            }
        }
    }

    private fun addToCart(
        updatedProduct: EnrichedProduct,
        isInstructionModifyOrder: Boolean,
        modality: ModalityType,
        quantity: Int,
        position: Int,
    ) {
        // Search, filter and post-order flags are fixed to their "not from" values. The scenario
        // reads basketIDType at recording time, so the current cart basket id is used.
        try {
            // The recorded position is one-based: an item passed with position 0 is reported as 1.
            telemeter.record(
                AddToCartScenario(
                    addToCartComponentName = AddToCartComponentName.RecentItems,
                    pageName = analyticsScope.pageName,
                    products = listOf(
                        updatedProduct.addToCartAnalyticPostOrder(
                            isInstructionModifyOrder = isInstructionModifyOrder,
                            modality = modality,
                            quantity = quantity,
                        ),
                    ),
                    fulfillmentBasketIDType = basketIDType,
                    isFromSearchList = AddToCartSearch.IsNotFromSearch,
                    isFromFilterList = AddToCartFilter.IsNotFromFilter,
                    isFromRecentPurchaseList = AddToCartPostOrder.IsNotFromPostOrder,
                    eligibleCoupon = updatedProduct.addToCartCouponsFromProduct(),
                    itemPosition = position + 1,
                ),
            )
        } catch (e: Exception) {
            // A failure while building or recording the event is logged, and the cart action
            // itself is unaffected.
            telemeter.e(TAG, "Error during Add Item To Cart analytics - ", e)
        }
    }

    /**
     * Mirrors addToCart for list adds, with an extra weekly-ad flag and no quantity.
     */
    private fun addToList(
        item: EnrichedProduct,
        isInstructionModifyOrder: Boolean,
        modality: ModalityType,
        position: Int,
    ) {
        try {
            // The position goes through the same +1 shift as the cart event but is wrapped as an
            // AnalyticsObject index value.
            telemeter.record(
                AddToListScenario(
                    addToListEvent = AddToListEvent.AddToList,
                    addToListComponentName = AddToListComponentName.RecentItems,
                    pageName = analyticsScope.pageName,
                    isFromSearch = AddToListSearch.IsNotFromSearch,
                    isFromFilter = AddToListFilter.IsNotFromFilter,
                    isFromRecentPurchase = AddToListPostOrder.IsNotFromPostOrder,
                    isFromWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                    products = listOf(
                        item.toAnalyticsAddToListProduct(
                            isInstructionModifyOrder = isInstructionModifyOrder,
                            modality = modality,
                        ),
                    ),
                    eligibleCoupon = item.getAnalyticsAddToListCoupons(),
                    itemPosition = AnalyticsObject.Index.Value(position + 1),
                ),
            )
        } catch (e: Exception) {
            // Failures are logged under TAG and not rethrown.
            telemeter.e(TAG, "Error during Add Item to List analytics", e)
        }
    }

    /**
     * Delegates coupon events to the shared manager with the recent-items coupon page. Unlike the
     * cart and list events, the position is passed without the +1 shift, so position 0 reaches
     * both itemPosition and the ProductAnalytic as 0.
     */
    override fun couponAnalytic(
        action: ProductCouponAnalyticAction,
        position: Int,
        product: EnrichedProduct,
    ) {
        productCouponAnalyticActionManager.sendAnalyticEvent(
            couponPageName = CouponPage.RecentItemsPage,
            action = action,
            product = product,
            productAnalytic = productAnalytic(position),
            itemPosition = position,
        )
    }

    /**
     * Builds a ProductAnalytic that always uses the fulfillable basket type, whatever the active
     * modality.
     */
    private fun productAnalytic(position: Int): ProductAnalytic {
        return ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketType(BasketType.FULFILLABLE)
            .build()
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag for the caught analytics errors.
         */
        private val TAG: String = RecentItemsAnalyticsImpl::class.java.name
        /**
         * The custom usage context for the Modify page-load event.
         */
        private const val IT_CONTEXT = "recent items"
    }
}

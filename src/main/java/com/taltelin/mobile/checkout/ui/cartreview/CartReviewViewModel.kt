/*
 * Drives the cart review step of checkout. It loads the cart items for the current modality and
 * publishes them as CartReviewDataWrapper states. It also turns those items into CheckoutItem
 * lists that are sent to create or modify an order. A click on the host's checkout button posts
 * CollectCartItems, and the screen answers through sendCartItemsToCreateOrder, which saves the
 * items, builds order items and then runs the modify flow, the V2 create flow or the draft flow,
 * routing each result to a host step or an Error state. initViewModel must run first to attach the
 * button observer that onCleared removes, and orderCompleted links a successful order to
 * setAnimationCompleted when an animation plays.
 */
package com.taltelin.mobile.checkout.ui.cartreview

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.createorder.CheckoutItem
import com.taltelin.mobile.checkout.createorder.CheckoutPriceInfo
import com.taltelin.mobile.checkout.createorder.MarketPlace
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManagerV2
import com.taltelin.mobile.checkout.ui.cartreview.analytics.SubstitutionsAnalyticsManager
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAnalyticsManager
import com.taltelin.mobile.checkout.utils.EBTUtil
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class CartReviewViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val createOrderServiceManager: CreateOrderServiceManager,
    private val substitutionsAnalyticsManager: SubstitutionsAnalyticsManager,
    private val inAuthFraudService: InAuthFraudService,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val checkoutHost: CheckoutHost,
    private val context: Context,
    private val ebtUtil: EBTUtil,
    private val quoteItemHelper: QuoteItemHelper,
    private val createOrderServiceManagerV2: CreateOrderServiceManagerV2,
    private val configurationComponent: ConfigurationComponent,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    /**
     * Set to true only when an order succeeds while a loading animation is playing;
     * setAnimationCompleted reads it to decide whether the end of the animation should advance to
     * the place-order step.
     */
    private var orderCompleted = false

    /**
     * Holds the items from the last buildAndSaveOrderItems call so moveToNextStep can report them
     * in the continue-checkout event; it stays null until an order is built, and then no event
     * fires.
     */
    private var analyticCartItems: List<CartItem>? = null

    private val productDetailsDataLD = SingleLiveEvent<ProductDetailsData>()
    /**
     * The screen's single state stream. Values are posted from coroutines with postValue, so
     * reading value right after a post can still return the previous state.
     */
    private val _cartReviewLiveData = MutableLiveData<CartReviewDataWrapper>()

    internal val productDetailsLiveData: LiveData<ProductDetailsData>
        get() = productDetailsDataLD
    internal val cartReviewLiveData: LiveData<CartReviewDataWrapper>
        get() = _cartReviewLiveData

    /**
     * Registered with observeForever in initViewModel, so it is not bound to a lifecycle owner and
     * must be removed in onCleared. Clicks reported for any step other than CART_REVIEW are
     * ignored.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver = Observer<CheckoutStep> {
        if (it == CheckoutStep.CART_REVIEW) {
            onProceed()
        }
    }

    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        substitutionsAnalyticsManager.fireSubScreenLoadedEvent()
    }

    fun getModalityType(): ModalityType = clickListCheckout.modalityType

    fun isModifyOrderFlow(): Boolean {
        return clickListCheckout.basketType == BasketType.MODIFIABLE
    }

    fun hideStoreBasedFeatures(): Boolean {
        return lafSelectors.hideStoreBasedFeatures()
    }

    fun getGenericErrorBody(): String {
        // Only the market name "FL" selects the message that includes a phone number; any other
        // value, null included, gets the plain message.
        return if (lafSelectors.contentMarketName() == "FL") {
            context.getString(
                R.string.common_error_without_details_w_eComm_phone_number
            )
        } else {
            context.getString(
                R.string.common_error_without_details
            )
        }
    }

    fun getBasketType(): BasketType {
        // Callers rely on basketType having been set before this is called; a null value throws
        // NullPointerException.
        return clickListCheckout.basketType!!
    }

    /**
     * The checkout button stays disabled while items load. Ship orders and modify orders skip the
     * review list and go straight to building the order, while the other modalities show the list,
     * the running total and the bottom bar and then re-enable the button.
     */
    fun getViewConfig(animationSpeed: Float) {
        viewModelScope.launch {
            checkoutHost.enableCheckoutButton(false)
            val cartItems = getCartItems()
            if (cartItems.isNotEmpty()) {
                if (clickListCheckout.modalityType == ModalityType.SHIP || clickListCheckout.basketType == BasketType.MODIFIABLE) {
                    // Any positive speed requests the animation, so success waits for
                    // setAnimationCompleted; with 0f no animation file is chosen and a successful
                    // draft order moves on at once.
                    val showAnimation = animationSpeed > 0
                    buildAndSaveOrderItems(cartItems, showAnimation)
                } else {
                    checkoutHost.setTotal(CheckoutTotal.Total(calculateRunningTotalAndCount(cartItems)))
                    checkoutHost.showOrHideBottomBar(true)
                    _cartReviewLiveData.postValue(CartReviewDataWrapper.CartItems(cartItems))
                    checkoutHost.enableCheckoutButton(true)
                }
            } else {
                // With no items the screen gets Empty and the button stays disabled, so proceeding
                // is impossible.
                _cartReviewLiveData.postValue(CartReviewDataWrapper.Empty)
                checkoutHost.enableCheckoutButton(false)
            }
        }
    }

    /**
     * Re-reads the items and compares them with the given list using !=, posting a new total and
     * list only when they differ, so an equal list causes no refresh. A null argument never equals
     * the fetched non-null list, so it always triggers a refresh.
     */
    fun compareAndPostCartItems(cartItems: List<CartItem>?) {
        viewModelScope.launch {
            // ship orders don't refresh their cart items here
            if (clickListCheckout.modalityType == ModalityType.SHIP) {
                return@launch
            }
            val updatedCartItems = getCartItems()
            if (updatedCartItems != cartItems) {
                val runningTotal = calculateRunningTotalAndCount(updatedCartItems)
                checkoutHost.setTotal(CheckoutTotal.Total(runningTotal))
                _cartReviewLiveData.postValue(CartReviewDataWrapper.CartItems(updatedCartItems))
            }
        }
    }

    fun setAnimationCompleted() {
        if (orderCompleted) {
            moveToNextStep()
        }
    }

    /**
     * Ship orders combine the items of every shipping option's quote. Pickup or delivery with a
     * selected quote option use that option's items. Every other case, including pickup or
     * delivery with no selected option, reads the stored cart for the store, basket type and
     * modality.
     */
    private suspend fun getCartItems(): List<CartItem> {
        return if (clickListCheckout.modalityType == ModalityType.SHIP) {
            val items = clickListCheckout.shippingOptions.map { it.items }
            quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(clickListCheckout.storeId, items, clickListCheckout.modalityType)
        } else if (
            (clickListCheckout.modalityType == ModalityType.PICKUP || clickListCheckout.modalityType == ModalityType.DELIVERY) &&
            clickListCheckout.selectedEnrichedQuoteOption != null
        ) {
            quoteItemHelper.getIncludedResolvedQuoteCartItems(clickListCheckout.storeId, clickListCheckout.selectedEnrichedQuoteOption.items, clickListCheckout.modalityType)
        } else {
            cartHelper.getCartItemList(clickListCheckout.storeId, clickListCheckout.basketType, clickListCheckout.modalityType)
        }
    }

    /**
     * Behaves like a checkout button click: the screen is asked to send its current items again,
     * and the whole order build runs from the start.
     */
    fun retry() {
        onProceed()
    }

    fun backStep() {
        checkoutHost.moveToPreviousStep()
    }

    fun showBottomBar() {
        checkoutHost.showOrHideBottomBar(true)
    }

    fun fireAllowSubsAnalytics(allow: Boolean) {
        substitutionsAnalyticsManager.fireAllowSubsAllEvent(allow)
    }

    fun fireSpecialInstructionsAnalytics(cartItem: CartItem) {
        substitutionsAnalyticsManager.fireSpecialInstructionsAdded(cartItem)
    }

    fun fireNavigateBackAfterError() {
        substitutionsAnalyticsManager.fireNavigateBackOnError()
    }

    /**
     * A null list is replaced with an empty list before CartUtils computes the estimated total.
     */
    private fun calculateRunningTotalAndCount(cartItems: List<CartItem>?): Double {
        return CartUtils.getCartEstimatedTotal(cartItems ?: emptyList())
    }

    /**
     * A null list skips the save. The write always targets the FULFILLABLE basket, whatever
     * clickListCheckout.basketType is.
     */
    fun saveCartChanges(cartItems: List<CartItem>?) {
        cartItems?.let { items ->
            viewModelScope.launch {
                updateCartItemsInCartDB(items)
            }
        }
    }

    /**
     * Clears the unavailable entities recorded on clickListCheckout, which the ITEM_FALLOUT step
     * works from.
     */
    fun clearItemFallout() {
        clickListCheckout.setUnavailableEntities(null)
    }

    /**
     * Does not create the order itself; it posts CollectCartItems so the screen replies with its
     * edited list through sendCartItemsToCreateOrder.
     */
    private fun onProceed() {
        _cartReviewLiveData.postValue(CartReviewDataWrapper.CollectCartItems)
    }

    fun sendCartItemsToCreateOrder(cartItems: List<CartItem>?, animationSpeed: Float) {
        // The database update is awaited inside the same coroutine before the order items are
        // built, so the stored basket matches what is sent. A null list skips the save and leads
        // to an empty order list.
        viewModelScope.launch {
            cartItems?.let { items ->
                updateCartItemsInCartDB(items)
            }
            val showAnimation = animationSpeed > 0
            buildAndSaveOrderItems(cartItems, showAnimation)
        }
    }

    private suspend fun buildAndSaveOrderItems(cartItems: List<CartItem>?, showLottieAnimation: Boolean) {
        // The bottom bar is hidden and the loading state is posted before any network call, so the
        // user cannot act on the list while the order is being created.
        checkoutHost.showOrHideBottomBar(false)

        if (clickListCheckout.basketType == BasketType.MODIFIABLE) {
            checkoutHost.setTitleText(context.getString(R.string.cart_review_creating_modify_order))
        } else {
            checkoutHost.setTitleText(context.getString(R.string.cart_review_creating_order))
        }
        _cartReviewLiveData.postValue(
            buildAnimationData(showLottieAnimation)
        )
        // EBT eligibility is decided once for the whole order; when it is false every item's
        // ebtItem is null rather than false.
        val isEBT = ebtUtil.isEBTEligible(clickListCheckout.storeId, clickListCheckout.modalityType, clickListCheckout.storeDetails?.storeType)

        analyticCartItems = cartItems
        val containerCartItems = mutableListOf<CheckoutItem>()
        cartItems?.forEach { cartItem ->
            val instruction = stripIllegalChar(cartItem.specialInstructions)
            // Only the first SHIP fulfillment detail supplies seller info. Marketplace data is
            // built only when the vendor has a shipping method and the seller has an offer id. For
            // example, a seller with an offer id but no matching shipping method gives a null
            // marketplace, and that item then counts toward isShipOrderWithTaltelinItems.
            val sellerInfo = cartItem.fulfillmentDetails.firstOrNull { it.isOfModality(ModalityType.SHIP) }?.sellerInfo
            val marketplace = sellerInfo?.let { sellerInfo ->
                val shippingMethod = clickListCheckout.getShippingMethodByVendorId(sellerInfo.id)
                val offerId = sellerInfo.offerId
                if (shippingMethod != null && offerId != null) {
                    MarketPlace(
                        sellerId = sellerInfo.id.orEmpty(),
                        sellerName = sellerInfo.name,
                        offerId = offerId,
                        shippingMethod = shippingMethod.code
                    )
                } else {
                    null
                }
            }
            containerCartItems.add(
                CheckoutItem(
                    upc = cartItem.upc,
                    quantity = cartItem.cartQuantity,
                    allowSubstitutes = cartItem.allowSubstitutes,
                    priceInfo = getPriceInfo(cartItem),
                    description = cartItem.title,
                    specialInstructions = instruction,
                    ebtItem = if (isEBT) cartItem.isEbtItem else null,
                    marketplace = marketplace
                )
            )
        }
        if (containerCartItems.isNotEmpty()) {
            clickListCheckout.setOrderItemList(containerCartItems)
            // True only for ship orders with at least one item lacking marketplace data. For
            // example, three items with one null marketplace give true, and any pickup or delivery
            // order gives false.
            val isShipOrderWithTaltelinItems = clickListCheckout.modalityType == ModalityType.SHIP && containerCartItems.any { it.marketplace == null }
            clickListCheckout.setHasShippedByTaltelinItems(isShipOrderWithTaltelinItems)
            if (clickListCheckout.basketType == BasketType.MODIFIABLE) {
                calculateModifyOrder()
            } else {
                createDraftOrder(showLottieAnimation)
            }
        } else {
            // When no order items were built, an item list already on screen is kept; otherwise
            // Empty replaces the animation state. The check reads value, which may still lag
            // behind the animation state posted above.
            if (_cartReviewLiveData.value !is CartReviewDataWrapper.CartItems) {
                _cartReviewLiveData.postValue(CartReviewDataWrapper.Empty)
            }
        }
    }

    /**
     * The promotion price is sent only when the item reports a promo price as available. The
     * regular unit price is computed for the item's own fulfillment.
     */
    private fun getPriceInfo(cartItem: CartItem): CheckoutPriceInfo = CheckoutPriceInfo(
        promotionPrice = if (cartItem.isPromoPriceAvailable) {
            cartItem.promoPriceValue
        } else {
            null
        },
        regularPrice = cartItem.getRegularUnitPriceValue(cartItem.itemFulfillment)
    )

    /**
     * V2 is used only for pickup and delivery when the matching bootstrap feature is on and a
     * promise is set, and delivery must also pass the provider check. A null modality or a ship
     * order returns false and falls back to the draft flow.
     */
    private fun shouldUseCheckoutV2(): Boolean {
        return clickListCheckout.modalityType?.let { modality ->
            when (modality) {
                ModalityType.PICKUP -> {
                    configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.CHECKOUT_V2_PICKUP) && clickListCheckout.promise != null
                }
                ModalityType.DELIVERY -> {
                    configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.CHECKOUT_V2_DELIVERY) && clickListCheckout.promise != null && isDeliveryEnabledForV2()
                }
                else -> false
            }
        } ?: false
    }

    /**
     * Returns without posting any state when the basket is not modifiable. SUCCESS moves on at
     * once without waiting for an animation, and any state other than SUCCESS, PRICE_CHANGE or
     * ERROR is shown as a network error.
     */
    private suspend fun calculateModifyOrder() {
        if (!isModifyOrderFlow()) return

        when (createOrderServiceManagerV2.calculateModifyOrder()) {
            CreateOrderState.SUCCESS -> moveToNextStep()
            CreateOrderState.PRICE_CHANGE -> checkoutHost.moveToStep(CheckoutStep.PRICE_CHANGE)
            CreateOrderState.ERROR -> handleErrorState(networkError = false, isModifyError = true)
            else -> handleErrorState(networkError = true, isModifyError = true)
        }
    }

    /**
     * The provider of the first promise selection must appear in the bootstrap provider value, and
     * the id "IC001" additionally needs the feature toggle. For example, a listed "IC001" with the
     * toggle off yields false.
     */
    private fun isDeliveryEnabledForV2(): Boolean {
        val isInstacartEnabled = configurationComponent.isFeatureToggleEnabled(FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_INSTACART)
        val selectedProvider = clickListCheckout.promise.selections.first().vendor
        val deliveryEnabledProviders = configurationComponent.getBootstrapFeatureValue(BootstrapFeature.V2_CHECKOUT_DELIVERY_PROVIDERS).orEmpty()
        val isSelectedProviderEnabled = deliveryEnabledProviders.contains(selectedProvider.id)

        return (isInstacartEnabled || selectedProvider.id != "IC001") && isSelectedProviderEnabled
    }

    private suspend fun createDraftOrder(showLottieAnimation: Boolean) {
        checkoutHost.enableCheckoutButton(false)

        if (shouldUseCheckoutV2()) {
            // The V2 path treats SUCCESS and PRICE_CHANGE alike up to the final routing, shows
            // ERROR with server text and treats every other state as a network error. ITEM_FALLOUT
            // and ADDRESS_ERROR get their own steps only in the draft flow below.
            when (val status = createOrderServiceManagerV2.createOrder()) {
                CreateOrderState.SUCCESS, CreateOrderState.PRICE_CHANGE -> handleSuccessOrPriceChange(status, showLottieAnimation)
                CreateOrderState.ERROR -> handleErrorState(networkError = false)
                else -> handleErrorState(networkError = true)
            }

            return
        }

        val status = createOrderServiceManager.createDraftOrder()
        when (status) {
            // Promo events and fraud logs are sent only on success here, using the order id that
            // the draft call stored on clickListCheckout.
            CreateOrderState.SUCCESS -> {
                firePromoAddedEventForAutoappliedPromos()
                sendInAuth(clickListCheckout.newOrderId)
            }
            CreateOrderState.ITEM_FALLOUT -> checkoutHost.moveToStep(
                CheckoutStep.ITEM_FALLOUT
            )
            CreateOrderState.PRICE_CHANGE -> checkoutHost.moveToStep(
                CheckoutStep.PRICE_CHANGE
            )
            CreateOrderState.ADDRESS_ERROR -> handleAddressErrorState()
            CreateOrderState.ERROR -> handleErrorState(networkError = false)
            CreateOrderState.NETWORK_ERROR -> handleErrorState(networkError = true)
            else -> {}
        }
        // Every other result was already routed above. For ITEM_FALLOUT, PRICE_CHANGE and
        // ADDRESS_ERROR the checkout button stays disabled, and states matched by the else branch
        // post nothing at all.
        if (status != CreateOrderState.SUCCESS) return

        // With an animation, completion is only recorded and the move waits for
        // setAnimationCompleted; without one, the flow advances immediately.
        if (showLottieAnimation) {
            orderCompleted = true
        } else {
            moveToNextStep()
        }
    }

    /**
     * Unlike the draft flow, the V2 path fires promo events and sends fraud logs on a price change
     * too, before moving to the price-change step.
     */
    private suspend fun handleSuccessOrPriceChange(status: CreateOrderState, showLottieAnimation: Boolean) {
        firePromoAddedEventForAutoappliedPromos()
        sendInAuth(clickListCheckout.newOrderId)

        when (status) {
            CreateOrderState.SUCCESS -> {
                if (showLottieAnimation) {
                    orderCompleted = true
                } else {
                    moveToNextStep()
                }
            }
            else -> checkoutHost.moveToStep(CheckoutStep.PRICE_CHANGE)
        }
    }

    /**
     * The continue event fires only after order items were built. The basket id always comes from
     * the FULFILLABLE basket, even in the modify flow.
     */
    private fun moveToNextStep() {
        analyticCartItems?.let {
            substitutionsAnalyticsManager.fireContinueCheckoutEvent(
                it,
                cartHelper.getBasketId(BasketType.FULFILLABLE)
            )
        }

        checkoutHost.moveToStep(CheckoutStep.PLACE_ORDER)
    }

    /**
     * Restores the bottom bar and the review header so the user can edit the order, but does not
     * re-enable the checkout button. The error carries no title or body, and isModifyError is
     * always false.
     */
    private fun handleAddressErrorState() {
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.setTitleText(context.getString(R.string.checkout_cart_review_header))
        _cartReviewLiveData.postValue(
            CartReviewDataWrapper.Error(
                error = CreateOrderErrorData(
                    addressError = true,
                    networkError = false,
                    isShipOrder = clickListCheckout.modalityType == ModalityType.SHIP,
                    errorTitle = null,
                    errorBody = null,
                    isModifyError = false
                )
            )
        )
    }

    /**
     * Re-enables the button so the user can retry. Ship and modify flows keep the bottom bar
     * hidden and the loading title. Network errors carry no text, while other errors take their
     * title and body from clickListCheckout, which may be null.
     */
    private fun handleErrorState(networkError: Boolean, isModifyError: Boolean = false) {
        checkoutHost.enableCheckoutButton(true)
        val isShipOrder = clickListCheckout.modalityType == ModalityType.SHIP

        if (!isShipOrder && !isModifyOrderFlow()) {
            checkoutHost.showOrHideBottomBar(true)
            checkoutHost.setTitleText(context.getString(R.string.checkout_cart_review_header))
        }
        val errorData = if (networkError) {
            CreateOrderErrorData(
                addressError = false,
                networkError = true,
                isShipOrder = isShipOrder,
                errorTitle = null,
                errorBody = null,
                isModifyError = isModifyError
            )
        } else {
            CreateOrderErrorData(
                addressError = false,
                networkError = false,
                isShipOrder = isShipOrder,
                errorTitle = clickListCheckout.createOrderErrorTitle,
                errorBody = clickListCheckout.createOrderErrorBody,
                isModifyError = isModifyError
            )
        }
        _cartReviewLiveData.postValue(CartReviewDataWrapper.Error(errorData))
    }

    /**
     * Without this removal the host's LiveData would keep a reference to this ViewModel and keep
     * calling onProceed after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    /**
     * A null adjustments list fires nothing. Each PROMO adjustment fires one event, so two promos
     * with the same name fire two events.
     */
    private fun firePromoAddedEventForAutoappliedPromos() {
        clickListCheckout.adjustmentsList
            ?.filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO }
            ?.forEach {
                promoAnalyticsManager.firePromoAddedEvent(it.adjustmentName)
            }
    }

    private suspend fun sendInAuth(orderId: String) {
        inAuthFraudService.sendLogs(orderId)
    }

    private suspend fun updateCartItemsInCartDB(cartItems: List<CartItem>) {
        cartHelper.updateCartItemList(cartItems, null, BasketType.FULFILLABLE, clickListCheckout.modalityType)
    }

    /**
     * A null fileName tells the screen to show no animation. Requesting an animation for any
     * modality other than pickup, delivery or ship, null included, throws IllegalStateException.
     * Modifiable baskets get the modify texts; the others are formatted with the modality's
     * display name.
     */
    private fun buildAnimationData(showLottieAnimation: Boolean): CartReviewDataWrapper.ShowAnimationLoading {
        return CartReviewDataWrapper.ShowAnimationLoading(
            fileName = if (showLottieAnimation) {
                when (clickListCheckout.modalityType) {
                    ModalityType.PICKUP -> "pickup_loading.json"
                    ModalityType.DELIVERY -> "delivery_loading.json"
                    ModalityType.SHIP -> "ship_loading.json"
                    else -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
                }
            } else {
                null
            },
            title = if (clickListCheckout.basketType == BasketType.MODIFIABLE) {
                context.getString(R.string.creating_modify_order)
            } else {
                context.getString(R.string.placing_order_loading_text, clickListCheckout.modalityType.displayName)
            },
            adaTitle = if (clickListCheckout.basketType == BasketType.MODIFIABLE) {
                context.getString(R.string.creating_modify_order_ada_loading_text)
            } else {
                context.getString(R.string.placing_order_ada_loading_text, clickListCheckout.modalityType.displayName)
            }
        )
    }

    /**
     * Strips special characters and emojis from item notes before they are sent.
     *
     * Null or blank notes become null.
     */
    private fun stripIllegalChar(text: String?): String? {
        return if (text == null || text.isBlank()) {
            null
        } else {
            // The pattern matches every character except ASCII letters, digits, whitespace,
            // parentheses, period, comma, slash, square brackets and hyphen.
            StringUtil.removeSpecialCharactersAndEmojies("[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]", text)
        }
    }

    /**
     * States posted on cartReviewLiveData. CollectCartItems carries no data; it asks the screen to
     * send its current items back, and Loading is never posted by this ViewModel.
     */
    sealed class CartReviewDataWrapper {
        object Loading : CartReviewDataWrapper()

        data class ShowAnimationLoading(
            val fileName: String?,
            val title: String,
            val adaTitle: String
        ) : CartReviewDataWrapper()

        object Empty : CartReviewDataWrapper()
        data class CartItems(val cartItems: List<CartItem>) : CartReviewDataWrapper()
        data class Error(val error: CreateOrderErrorData) : CartReviewDataWrapper()
        object CollectCartItems : CartReviewDataWrapper()
    }

    data class ProductDetailsData(
        val item: CartItem,
        val productAnalytic: ProductAnalytic
    )

    /**
     * Describes one of three failures: an address error, a network error, or a server error. Only
     * server errors carry a title and body, and isModifyError marks failures from the modify flow.
     */
    data class CreateOrderErrorData(
        val addressError: Boolean = false,
        val networkError: Boolean = false,
        val isShipOrder: Boolean = false,
        val errorTitle: String? = null,
        val errorBody: String? = null,
        val isModifyError: Boolean = false
    )
}

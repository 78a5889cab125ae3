/*
 * Turns the shared cart data into the item lists and screen state for one cart tab, and turns user
 * actions on those items into cart changes, analytics events and one-shot UI events. start must
 * run before productsLD emits or any method reads currentCartTabType, because that lateinit field
 * decides which emissions are kept and which modality is used. Quantity clicks are debounced on a
 * java.util.Timer for 300 ms and then either delete the item, when its quantity is zero, or update
 * it through the tab's modality. The view reads results through LiveData: screen state, DELETE and
 * PDP actions, the checkout alert flag and the did-you-forget modality.
 */
package com.taltelin.mobile.newcart.ui.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertUtil
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.newcart.CartAnalyticManager
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This class is a view model and holds all the data that the
 * view observes in order to correctly display it's information.
 */
class CartListViewModel @Inject constructor(
    cartLiveData: CartLiveData,
    private val cartHelper: CartHelper,
    private val cartState: CartState,
    private val userModalityManager: UserModalityManager,
    private val taltelinContext: TaltelinContext,
    private val configurationComponent: ConfigurationComponent,
    private val cartAnalyticManager: CartAnalyticManager,
    private val taltelinBanner: TaltelinBanner,
    private val exceptionLogger: CrashlyticsLoggerDelegate,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val productManager: ProductManager,
    private val cartSyncManager: SyncTimerManager,
    private val lafSelectors: LAFSelectors,
) : ViewModel() {

    /**
     * Only EMPTY and ITEMS_RETRIEVED are posted in this class, and it holds no value until
     * productsLD first emits for the current tab.
     */
    private val mutableStateLiveData: MutableLiveData<STATE> = MutableLiveData()
    internal val stateLiveData: LiveData<STATE>
        get() = mutableStateLiveData

    /**
     * Carries DELETE and PDP actions to the view. Values are set from coroutines and timer
     * callbacks, so postValue is used throughout.
     */
    private val itemActionLD: MutableLiveData<ItemAction> = MutableLiveData()
    internal val itemActionLiveData: LiveData<ItemAction>
        get() = itemActionLD

    /**
     * Posted once on each start call, carrying whether the checkout alert toggle is enabled for
     * the context.
     */
    private val checkoutAlertLiveData = SingleLiveEvent<Boolean>()
    internal val checkoutAlertLD: LiveData<Boolean>
        get() = checkoutAlertLiveData

    /**
     * Holds the modality matching the tab's type, with no fallback to the active modality, so it
     * can be null.
     */
    private val _showDidYouForget =
        SingleLiveEvent<Modality>()
    internal val showDidYouForget: LiveData<Modality>
        get() = _showDidYouForget

    /**
     * One debounce timer at a time. A cancelled java.util.Timer cannot schedule again, so it is
     * nulled after cancel and rebuilt in scheduleUpdate.
     */
    private var timer: Timer? = null
    /**
     * Pending delayed ITEMS_RETRIEVED post, kept so the next emission can cancel it.
     */
    private var itemsRetrievedJob: Job? = null
    /**
     * Set only in start. Reading it earlier throws UninitializedPropertyAccessException, and
     * productsLD and most actions read it.
     */
    private lateinit var currentCartTabType: CartTabType

    /**
     * Cached in start and read by shouldShowMoveButton for the delivery tab.
     */
    var pickupEnabled = false
        private set

    /**
     * List of products to show in the current tab, including seasonal items
     */
    val productsLD = Transformations.map(cartLiveData.cartInfoLD) {
        val cartListObject = it

        // if these are the wrong tab type, just stop
        if (cartListObject.cartTabType != currentCartTabType) return@map null

        // Cancelled before branching so that an empty emission after a non-empty one is not
        // overwritten by ITEMS_RETRIEVED 1250 ms later.
        itemsRetrievedJob?.cancel()

        // if everything is empty
        if (cartListObject.cartItems.isEmpty() && cartListObject.seasonalItems.isEmpty()) {
            mutableStateLiveData.postValue(STATE.EMPTY)
            cartState.bottomBarState(false)
        } else if (cartListObject.cartItems.isEmpty() && !cartListObject.seasonalItems.isEmpty()) {
            // if you have seasonal items, but no cart items
            cartState.bottomBarState(false)
            mutableStateLiveData.postValue(STATE.ITEMS_RETRIEVED)
        } else {
            // On the delivery tab and any other tab the bottom bar is always shown. On the pickup
            // tab it is shown only when the PICKUP bootstrap feature is on.
            when (currentCartTabType) {
                CartTabType.DELIVERY -> {
                    cartState.bottomBarState(true)
                }
                CartTabType.PICKUP -> {
                    cartState.bottomBarState(
                        configurationComponent.isBootstrapFeatureEnabled(
                            BootstrapFeatureWrapper.BootstrapFeature.PICKUP
                        )
                    )
                }
                else -> {
                    cartState.bottomBarState(true)
                }
            }

            // An empty cart posts EMPTY at once, but a non-empty cart waits CART_ITEMS_DELAY_TIME
            // (1250 ms) before posting ITEMS_RETRIEVED. Each emission cancels any pending delayed
            // post, so only the latest emission decides the state.
            itemsRetrievedJob = viewModelScope.launch {
                delay(CART_ITEMS_DELAY_TIME)
                mutableStateLiveData.postValue(STATE.ITEMS_RETRIEVED)
            }
        }
        // The lists are returned even when empty, so the view gets the lists together with the
        // posted state. Only emissions for other tabs map to null.
        return@map CartItemLists(
            cartListObject.cartItems,
            cartListObject.seasonalItems,
            cartListObject.cartTabType
        )
    }

    /**
     * Exposes cartState's stream unchanged.
     */
    val itemsMovedLD = cartState.itemsMovedLD

    fun start(cartTabType: CartTabType) {
        // Both fields must be set before the first cart emission reaches productsLD for this tab.
        pickupEnabled = isPickupEnabled()
        currentCartTabType = cartTabType
        checkoutAlertLiveData.postValue(
            CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext)
        )
    }

    /**
     * Needs both the PICKUP feature flag and a true PICKUP entry in the destination capabilities.
     * A missing entry counts as false.
     */
    private fun isPickupEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.PICKUP
        ) && (
            lafSelectors.destinationCapabilities()[ModalityType.PICKUP]
                ?: false
            )
    }

    fun stopScheduledSync() {
        cartSyncManager.stopCartScheduledSync()
    }

    /**
     * On delivery the button depends on pickup being enabled, on pickup it always shows, and on
     * every other tab it never shows.
     */
    fun shouldShowMoveButton(): Boolean =
        when (currentCartTabType) {
            CartTabType.DELIVERY -> pickupEnabled
            CartTabType.PICKUP -> true
            else -> false
        }

    /**
     * Removes the item from the fulfillable basket before posting DELETE. Seasonal items cannot be
     * undone and fire a seasonal-removal analytic.
     */
    fun deleteItem(cartItem: CartItem, isSeasonal: Boolean, position: Int) {
        viewModelScope.launch {
            cartHelper.removeCartItemFromCart(cartItem, BasketType.FULFILLABLE)
            itemActionLD.postValue(
                ItemAction(
                    ItemActionType.DELETE,
                    null,
                    cartItem,
                    allowUndo = !isSeasonal
                )
            )
            if (isSeasonal) {
                cartAnalyticManager.fireRemoveSeasonalItem(cartItem, currentCartTabType)
            }
        }
    }

    fun getBannerName() = taltelinBanner.displayText

    /**
     * Passes true so no active-modality fallback is used, which means null is posted when the user
     * has no modality of the tab's type.
     */
    fun showDidYouForget() {
        viewModelScope.launch {
            _showDidYouForget.postValue(getModalityForTab(true))
        }
    }

    /**
     * Does nothing when no modality is found. Analytics fire only when the quantity grows; for
     * example 2 to 5 gives a delta of 3 and one event with 3.
     */
    private fun updateItem(
        cartItem: CartItem,
        position: Int
    ) {
        viewModelScope.launch {
            getModalityForTab()?.let { modality ->
                val result = cartHelper.addOrUpdateProductToCart(
                    cartItem,
                    modality.storeNumber,
                    modality.divisionNumber,
                    BasketType.FULFILLABLE,
                    cartItem.itemFulfillmentToModalityType()
                )
                handleAddAnalytic(cartItem, result.quantityDelta > 0, result.quantityDelta)
            }
        }
    }

    /**
     * Each click drops the pending task and schedules a new one. Clicks 100 ms apart run only the
     * last one, 300 ms after the final click.
     */
    private fun debounceUpdateItem(
        cartItem: CartItem,
        position: Int
    ) {
        timer?.cancel()
        timer?.purge()
        timer = null
        scheduleUpdate(cartItem, position)
    }

    /**
     * Changes the passed item itself. An item at quantity 0 with a minimum order quantity of 3 is
     * re-added with quantity 3, while a minimum of 1 leaves it at 0.
     */
    fun reAddItem(cartItem: CartItem) {
        viewModelScope.launch {
            getModalityForTab()?.let { modality ->
                if (cartItem.cartQuantity == 0 && cartItem.minimumOrderQuantity > 1) {
                    cartItem.cartQuantity = cartItem.minimumOrderQuantity
                }
                val result = cartHelper.addOrUpdateProductToCart(
                    cartItem,
                    modality.storeNumber,
                    modality.divisionNumber,
                    BasketType.FULFILLABLE,
                    cartItem.itemFulfillmentToModalityType()
                )

                handleAddAnalytic(cartItem, result.quantityDelta > 0, result.quantityDelta)
            }
        }
    }

    /**
     * Only records the target modality and the items on cartState; no cart call is made here.
     */
    fun moveItemsTo(modalityType: ModalityType, itemsToMove: List<CartItem>) {
        cartState.moveItems = Pair(modalityType, itemsToMove)
    }

    fun navigateToPdp(cartItem: CartItem, adapterPos: Int) {
        viewModelScope.launch {
            val basketType = BasketType.FULFILLABLE
            // The adapter position becomes the analytic item position, and the basket id comes
            // from the fulfillable basket.
            val productAnalytic = ProductAnalytic.Builder()
                .withItemPosition(adapterPos)
                .withBasketId(cartHelper.getBasketId(basketType))
                .withBasketType(basketType)
                .build()

            // The view-PDP analytic fires before the PDP action is posted, so it fires even if no
            // observer handles the action.
            cartAnalyticManager.fireViewPdpAnalytic(currentCartTabType, cartItem)
            itemActionLD.postValue(
                ItemAction(
                    ItemActionType.PDP,
                    productAnalytic,
                    cartItem,
                    getModalityForTab()
                )
            )
        }
    }

    /**
     * Tab types with no modality type, or a user with no modality of that type, fall back to the
     * active modality unless ignoreActiveModality is set.
     */
    private suspend fun getModalityForTab(ignoreActiveModality: Boolean = false): Modality? {
        val modalityType = currentCartTabType.toModalityType()

        val modality =
            if (modalityType == null) null else userModalityManager.getModalityByType(modalityType)

        if (ignoreActiveModality) {
            return modality
        }

        return modality ?: userModalityManager.getActiveModality()
    }

    fun itemActionClicked(
        cartItem: CartItem,
        adapterPos: Int
    ) {
        debounceUpdateItem(cartItem, adapterPos)
    }

    /**
     * Cancelling the timer drops any debounced update not yet run, so it cannot launch work on the
     * cleared viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * Decreases never fire, and tabs without a modality type skip the event.
     */
    private fun handleAddAnalytic(cartItem: CartItem, isIncrease: Boolean, numItemsAdded: Int) {
        if (isIncrease) {
            currentCartTabType.toModalityType()?.let { modality ->
                cartAnalyticManager.fireUpdateItemAnalytic(
                    currentCartTabType,
                    cartItem,
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    modality,
                    numItemsAdded
                )
            }
        }
    }

    /**
     * The TimerTask runs on the timer's own thread. It only starts coroutines on viewModelScope
     * and sets values with postValue, so no LiveData is set directly off the main thread.
     */
    private fun scheduleUpdate(
        cartItem: CartItem,
        adapterPos: Int
    ) {
        // Scheduling on a cancelled Timer throws IllegalStateException; such failures are logged
        // rather than thrown to the caller.
        try {
            if (timer == null) {
                timer = Timer()
            }
            timer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        // A quantity of zero is sent to the delete path rather than updated to
                        // zero.
                        if (cartItem.cartQuantity == 0) {
                            deleteItem(cartItem, isSeasonal = false, position = adapterPos)
                        } else {
                            updateItem(cartItem, adapterPos)
                        }
                    }
                },
                DELAY_TIME
            )
        } catch (e: Exception) {
            exceptionLogger.log(e)
        }
    }

    /**
     * Falls back to the active modality when the user has none of the requested type. With
     * neither, nothing is switched and no analytic fires.
     */
    fun switchModality(unresolvedCartItem: CartItem, modalityType: ModalityType) {
        viewModelScope.launch {
            val modality = userModalityManager.getModalityByType(modalityType)
                ?: userModalityManager.getActiveModality()

            modality?.let {
                cartHelper.switchCartItemsToNewModality(
                    modality, listOf(unresolvedCartItem), BasketType.FULFILLABLE, modalityType
                )

                cartAnalyticManager.fireSelectProductModality(
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    unresolvedCartItem,
                    currentCartTabType,
                    CartTabType.byModalityType(modalityType)
                )
            }
        }
    }

    fun addToList(cartItem: CartItem, position: Int) {
        viewModelScope.launch {
            // Without an active modality the PICKUP type is used for the quantity adjustment.
            productManager.adjustQuantityOnAction(
                com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction.CART_INCREMENT,
                cartItem,
                userModalityManager.getActiveModality()?.modalityType ?: ModalityType.PICKUP
            )
            // The list entry is given the item's current cartQuantity.
            productManager.addProduct(
                product = Item(cartItem, cartItem.cartQuantity, false),
                action = com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction.LIST_INCREMENT
            )
            userModalityManager.getActiveModality()?.run {
                cartAnalyticManager.fireAddToListAnalytic(cartItem, this.modalityType)
            }
            // Removal from the cart happens last and launches its own coroutine, so it posts a
            // DELETE action with undo allowed.
            deleteItem(cartItem, false, position)
        }
    }

    suspend fun shouldListBeCreated(): Boolean? {
        return shoppingListInteractor.shouldCreateNewList()
    }

    fun scheduleCartAutomaticSync() {
        cartSyncManager.scheduleCartAutomaticSync()
    }

    enum class ItemActionType {
        PDP, DELETE
    }

    // ****************************************  DATA CLASSES **************************************************************** //

    data class CartItemLists(
        val cartItems: List<CartItem>,
        val seasonalItems: List<CartItem>,
        val cartTabType: CartTabType
    )

    /**
     * Modality is filled only for PDP actions. allowUndo is false only for deletes of seasonal
     * items.
     */
    data class ItemAction(
        val itemActionType: ItemActionType,
        val productAnalytic: ProductAnalytic?,
        val cartItem: CartItem,
        val modality: Modality? = null,
        val allowUndo: Boolean = true
    )

    companion object {
        // time the cart list waits before posting the retrieved state for a non-empty cart
        const val CART_ITEMS_DELAY_TIME = 1250L
        private const val DELAY_TIME = 300L // debounce delay for item quantity updates
    }

    enum class STATE {
        LOADING,
        ITEMS_RETRIEVED,
        EMPTY
    }
}

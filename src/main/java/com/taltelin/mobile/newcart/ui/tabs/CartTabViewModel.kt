package com.taltelin.mobile.newcart.ui.tabs

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewLeftoversComponent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.newcart.CartAnalyticManager
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Handles the client logic related to the Cart Tab ViewModels.
 *
 * @param cartLiveData LiveData that emits the cart items
 * @param configurationComponent
 * @param userModalityManager Provides the user's modalities
 * @param cartHelper helper for sending cart related commands
 * @param cartState Manages state of the CartFragment
 * @param userManagerComponent
 * @param customerProfileRepository Returns the user profile
 * @param cartAnalyticManager manages cart related analytics
 * @param bootstrapNotifier Manages the Bootstrap events
 * @param exceptionLogger Logs all non-fatal exceptions
 * @param lafSelectors Provides the destination capabilities
 */
class CartTabViewModel @Inject constructor(
    private val cartLiveData: CartLiveData,
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val cartHelper: CartHelper,
    private val cartState: CartState,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val cartAnalyticManager: CartAnalyticManager,
    private val bootstrapNotifier: BootstrapNotifier,
    private val exceptionLogger: CrashlyticsLoggerDelegate,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    private lateinit var currentTabType: CartTabType

    private var hasBootstrapRun = false

    @VisibleForTesting
    var moveToModalityType: ModalityType? = null
    private val tabsLD = SingleLiveEvent<List<CartTabType>>()
    private val defaultTabLD = SingleLiveEvent<Int>()
    private val finishRefreshLD = SingleLiveEvent<Boolean>()
    private val signedInLD = SingleLiveEvent<Boolean>()
    private val menuOptionLD = SingleLiveEvent<MenuOption>()
    private val tabHasItemsLD = SingleLiveEvent<CartTabType>()
    private var listOfTabs: List<CartTabType> = ArrayList()
    private val moveItemsLD = SingleLiveEvent<MoveItems>()
    private val itemsMovedLD = SingleLiveEvent<Int>()

    internal val tabsLiveData: LiveData<List<CartTabType>>
        get() = tabsLD

    internal val defaultTabLiveData: LiveData<Int>
        get() = defaultTabLD

    internal val finishedRefreshLiveData: LiveData<Boolean>
        get() = finishRefreshLD

    internal val signedInLiveData: LiveData<Boolean>
        get() = signedInLD

    internal val menuOptionLiveData: LiveData<MenuOption>
        get() = menuOptionLD

    internal val tabHasItemsLiveData: LiveData<CartTabType>
        get() = tabHasItemsLD

    internal val moveItemsLiveData: LiveData<MoveItems>
        get() = moveItemsLD

    internal val itemsMoved: LiveData<Int>
        get() = itemsMovedLD

    /**
     * Function called by observer to init all of the LD for this VM
     */
    fun initViewModel() {
        listOfTabs = arrayListOf()
        signedInLD.postValue(userManagerComponent.isAuthenticated())
        cartState.setIsSignedIn(userManagerComponent.isAuthenticated())
    }

    /**
     * Starts building the list of cart tabs that we need to build and show in the UI
     */
    @Synchronized
    private fun start() {
        val tabList = ArrayList<CartTabType>()
        // The move observer is registered once per start. start only runs once, guarded by
        // hasBootstrapRun, and onCleared removes the observer.
        cartState.moveItemsLD.observeForever(moveItemsObserver)
        cartHelper.startSync()

        viewModelScope.launch {
            // Stays 0 when there is no active modality, so pickup then depends only on
            // isPickupEnabled.
            var activePickupCount = 0

            // Determining the currently active modality and using that
            // for additional checks in the next steps
            val activeModality = userModalityManager.activeModality
            if (activeModality != null) {
                activePickupCount = cartHelper.getCartQuantitiesWithData(
                    activeModality.storeId,
                    BasketType.FULFILLABLE,
                    ModalityType.PICKUP
                )
            }

            // The result is discarded, so this call only matters for whatever the helper does
            // while counting.
            cartHelper.getCartCount(BasketType.FULFILLABLE, ModalityType.DELIVERY)

            // Checking if pickup modality is active for the user
            // and applies additional filtering about showing or skipping pickup.
            if (isPickupEnabled() ||
                (activePickupCount > 0 && !tabList.contains(CartTabType.PICKUP))
            ) {
                tabList.add(CartTabType.PICKUP)
            }

            if (!tabList.contains(CartTabType.DELIVERY)) {
                tabList.add(CartTabType.DELIVERY)
            }

            if (!tabList.contains(CartTabType.SHIP)) {
                tabList.add(CartTabType.SHIP)
            }

            // listOfTabs must be assigned before getDefaultTab runs, because the default index is
            // looked up in it.
            listOfTabs = tabList
            tabsLD.postValue(listOfTabs)
            getDefaultTab()
        }
    }

    /**
     * Gets the [CartTabType] that is currently the user's [ModalityType] if possible,
     * otherwise gets the default tab.
     *
     * @param skipUnresolved if true, the default tab is chosen even when an unresolved tab exists
     */
    private fun getDefaultTab(skipUnresolved: Boolean = false) {
        var currentModality: CartTabType
        // The UNRESOLVED tab takes priority as the default unless skipUnresolved is set. start
        // never adds UNRESOLVED, so this branch only runs if listOfTabs is filled with it some
        // other way.
        if (!listOfTabs.contains(CartTabType.UNRESOLVED) || skipUnresolved) {
            currentModality = when (userModalityManager.activeModality?.modalityType) {
                // An active pickup modality still falls back to SHIP when pickup is disabled, so
                // the default never points at a tab that was not built.
                ModalityType.PICKUP -> getDefault()
                ModalityType.DELIVERY -> CartTabType.DELIVERY
                ModalityType.SHIP -> CartTabType.SHIP
                else -> getDefault()
            }
        } else {
            currentModality = CartTabType.UNRESOLVED
        }
        // The tab's position is posted, not the tab itself. indexOf returns -1 when the chosen tab
        // is not in listOfTabs, so observers must handle -1.
        defaultTabLD.postValue(listOfTabs.indexOf(currentModality))
    }

    private fun getDefault(): CartTabType {
        return if (isPickupEnabled()) CartTabType.PICKUP else CartTabType.SHIP
    }

    fun forceRefresh() {
        cartHelper.startSync()
    }

    fun shareCart() {
        // Sharing before any tab has been selected does nothing.
        if (this::currentTabType.isInitialized) {
            viewModelScope.launch {
                val (_, modality) = getModalityAndTypeForTab()
                modality ?: return@launch

                val basketId = cartHelper.getBasketId(BasketType.FULFILLABLE)

                val itemsList = cartHelper.getCartItemList(
                    modality.storeId,
                    BasketType.FULFILLABLE,
                    currentTabType.toModalityType()
                )

                menuOptionLD.postValue(MenuOption(itemsList, basketId, MenuOptionType.SHARE, currentTabType))
            }
        }
    }

    /**
     * Requests new cart items from modalities that update UI
     */
    fun getItems() {
        if (this::currentTabType.isInitialized) {
            val tabType = currentTabType
            viewModelScope.launch {
                val (currentModality, modality) = getModalityAndTypeForTab(tabType)
                modality ?: return@launch

                val items = cartHelper.getCartItemList(
                    modality.storeId,
                    BasketType.FULFILLABLE,
                    currentModality
                )
                val seasonalUPCs = items.map { it.upc }
                val changedSeasonalItems =
                    cartHelper.getCartItemsExcludedFromUpcList(seasonalUPCs, BasketType.FULFILLABLE, currentModality)

                // The items of a tab the shopper has left since are dropped: handleCartItems would
                // show them (or an empty list) under the new tab, whose own load is on its way.
                if (tabType == currentTabType) handleCartItems(items, changedSeasonalItems)
            }
        }
    }

    /**
     * Refresh the items for the current selected modality
     */
    fun reselectTab() {
        // Re-registering the same observer on the same LiveData is accepted by LiveData, so
        // reselecting repeatedly adds no extra observers.
        startListeningForBootstrap()
        if (this::currentTabType.isInitialized) {
            selectTab(currentTabType, true, true)
        }
    }

    /**
     * Handle changes to the cart when the tabs change.
     *
     * @param tabType
     * @param hasDefaultBeenSelected setting for if the default tab has been selected
     * @param isReselect
     */
    fun selectTab(tabType: CartTabType, hasDefaultBeenSelected: Boolean, isReselect: Boolean = false) {
        // Analytics compare the previous tab with the new one, so they must run before
        // currentTabType is overwritten.
        if (this::currentTabType.isInitialized) {
            handleTabSelectionAnalytics(currentTabType, tabType, isReselect)
        }

        // Nothing is loaded or assigned until the default tab has been selected. Earlier selection
        // events only fire analytics.
        if (hasDefaultBeenSelected) {
            cartState.setCartTabType(tabType, showSearchBar(tabType))
            // currentTabType must be set before getItems and handleTotals, which read it from
            // coroutines.
            currentTabType = tabType

            getItems()
            handleTotals()

            val customerProfile = customerProfileRepository.activeProfile

            // A known profile not linked to a shopper card always gets the registration action,
            // whatever the tab. A null profile falls through to the per-tab checkout action.
            if (customerProfile != null && !customerProfile.authenticatedWithShopperCard) {
                cartState.buttonAction = CartState.ACTION.REGISTRATION
            } else {
                when (tabType) {
                    CartTabType.PICKUP -> cartState.buttonAction = CartState.ACTION.CHECKOUT_PICKUP
                    CartTabType.DELIVERY -> cartState.buttonAction = CartState.ACTION.CHECKOUT_DELIVERY
                    CartTabType.SHIP -> cartState.buttonAction = CartState.ACTION.CHECKOUT_SHIP
                    else -> {}
                }
            }
        }
    }

    private fun handleTabSelectionAnalytics(theCurrentTabType: CartTabType, newTabType: CartTabType, isReselect: Boolean) {
        viewModelScope.launch {
            if (!isReselect) {
                cartAnalyticManager.fireSwitchCartTabEvent(theCurrentTabType, newTabType)
                cartAnalyticManager.fireCartPageLoadedEvent(newTabType)
            }
        }
    }

    /**
     * Moves the items over to the new tab. This function is triggered from
     * the observer registered in [start]
     *
     * @param modalityType the modality type to move the items to
     * @param itemsToMove the list of cart items to move
     */
    private fun handleMoveItems(modalityType: ModalityType, itemsToMove: List<CartItem>) {
        if (!this::currentTabType.isInitialized) {
            return
        }

        // Stored so getMoveToModalityAndType, called next, uses the requested target instead of
        // the default opposite tab. It stays set for later moveItems calls.
        moveToModalityType = modalityType
        viewModelScope.launch {
            val (_, toModalityType) = getMoveToModalityAndType()
                ?: run {
                    // A null post tells the UI the move cannot be offered from the current tab,
                    // which is the UNRESOLVED case.
                    moveItemsLD.postValue(null)
                    return@launch
                }

            var totalQuantityToMove = 0
            // Sums quantities, not rows. For example, items with quantities 2 and 3 give 5.
            itemsToMove.map { item -> totalQuantityToMove += item.cartQuantity }
            val (toModality, fromModality) = getToAndFromString(modalityType)

            // Nothing is posted for a tab without a modality type, so in that case the UI gets no
            // reply.
            if (currentTabType.toModalityType() != null) {
                moveItemsLD.postValue(
                    MoveItems(
                        itemsToMove,
                        totalQuantityToMove,
                        emptyList(),
                        toModality,
                        fromModality,
                        listOfTabs.indexOf(CartTabType.byModalityType(toModalityType))
                    )
                )
            }
        }
    }

    fun fireMoveClickedEvent(buttonText: String) {
        // This throws if called before a tab is selected, because currentTabType would not be
        // initialized.
        cartAnalyticManager.fireMoveItemsSelected(currentTabType, buttonText)
    }

    fun fireShareEvent(cartItems: List<CartItem>) {
        cartAnalyticManager.fireShareCartAnalytic(currentTabType, cartItems)
    }

    fun fireViewCartAnalytic(pageName: AnalyticsPageName, viewCartComponent: ViewCartComponent) {
        if (!this::currentTabType.isInitialized) {
            return
        }

        viewModelScope.launch {
            val (currentFulfillmentType, modality) = getModalityAndTypeForTab()
            // The view-cart analytic is skipped without a modality or on the UNRESOLVED tab, but
            // the page-loaded event always fires.
            if (modality != null && currentTabType != CartTabType.UNRESOLVED) {

                val list = cartHelper.getCartItemList(
                    modality.storeId,
                    BasketType.FULFILLABLE,
                    null
                )
                cartAnalyticManager.fireViewCart(
                    pageName,
                    viewCartComponent,
                    list,
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    currentFulfillmentType
                )
            }
            cartAnalyticManager.fireCartPageLoadedEvent(currentTabType)
        }
    }

    fun moveItems(items: List<CartItem>, unmovedItems: List<CartItem>) {
        viewModelScope.launch {

            val (toModality, toModalityType) = getMoveToModalityAndType() ?: return@launch

            // The move is dropped when no modality exists for the target or as an active fallback.
            val modality = toModality ?: return@launch

            cartHelper.switchCartItemsToNewModality(
                modality,
                items,
                BasketType.FULFILLABLE,
                toModalityType
            )

            // The index is -1 if the target modality has no tab in listOfTabs.
            itemsMovedLD.postValue(listOfTabs.indexOf(CartTabType.byModalityType(toModalityType)))

            cartState.itemsMoved = Pair(toModalityType, items.size)

            cartAnalyticManager.fireMoveItemsCompleted(
                currentTabType,
                cartHelper.getBasketId(BasketType.FULFILLABLE),
                items,
                unmovedItems
            )
        }
    }

    private fun getViewLeftoversComponentFromViewCartComponent(viewCartComponent: ViewCartComponent): ViewLeftoversComponent {
        return when (viewCartComponent) {
            ViewCartComponent.Menubar -> ViewLeftoversComponent.Menubar
            ViewCartComponent.BottomNavigation -> ViewLeftoversComponent.BottomNavigation
            ViewCartComponent.OrderError -> ViewLeftoversComponent.OrderError
            ViewCartComponent.OrderComplete -> ViewLeftoversComponent.OrderComplete
            else -> ViewLeftoversComponent.Menubar
        }
    }

    /**
     * Returns the display name of the target modality and the title of the current tab.
     * Empty strings are returned for the UNRESOLVED tab.
     */
    private fun getToAndFromString(toModalityType: ModalityType): Pair<String, String> {
        return when (currentTabType) {
            CartTabType.PICKUP, CartTabType.DELIVERY, CartTabType.SHIP -> {
                Pair(toModalityType.displayName, currentTabType.title)
            }
            else -> {
                // The UNRESOLVED tab has no names, so empty strings are returned for it.
                Pair("", "")
            }
        }
    }

    /**
     * When the tabs change, we need to reset the total
     */
    private fun handleTotals() {
        viewModelScope.launch {
            val (modalityType, modality) = getModalityAndTypeForTab()
            modality?.let {
                val amount =
                    cartHelper.getCartTotals(it.storeId, BasketType.FULFILLABLE, modalityType)
                // The total is stored as a double, converted from whatever numeric type
                // getCartTotals returns.
                cartState.total = amount.toDouble()
            }
        }
    }

    /**
     * Falls back in order: the tab's own modality, then the active modality. The type falls back
     * from the tab's type to the modality's type, then to PICKUP. The returned type is therefore
     * never null, while the modality may be.
     */
    private suspend fun getModalityAndTypeForTab(tabType: CartTabType? = null): Pair<ModalityType, Modality?> {
        val currentTab = tabType ?: currentTabType
        var modalityType: ModalityType? = currentTab.toModalityType()
        var modality: Modality? = when (currentTab) {
            CartTabType.PICKUP -> userModalityManager.getModalityByType(ModalityType.PICKUP)
            CartTabType.DELIVERY -> userModalityManager.getModalityByType(ModalityType.DELIVERY)
            CartTabType.SHIP -> userModalityManager.getModalityByType(ModalityType.SHIP)
            else -> userModalityManager.activeModality
        }

        if (modality == null) {
            modality = userModalityManager.activeModality
        }

        if (modalityType == null) {
            modalityType = modality?.modalityType
        }
        return Pair(modalityType ?: ModalityType.PICKUP, modality)
    }

    /**
     * By default it moves items to the opposite service tab (ie pickup <-> delivery),
     * unless [moveToModalityType] is set. Returns null for the UNRESOLVED tab.
     */
    private suspend fun getMoveToModalityAndType(): Pair<Modality?, ModalityType>? {
        var toModality: Modality?
        var toModalityType: ModalityType

        when (this.currentTabType) {
            CartTabType.PICKUP -> {
                toModalityType = moveToModalityType ?: ModalityType.DELIVERY
                toModality = userModalityManager.getModalityByType(toModalityType)
            }

            CartTabType.DELIVERY -> {
                toModalityType = moveToModalityType ?: ModalityType.PICKUP
                toModality = userModalityManager.getModalityByType(toModalityType)
            }

            // Ship items move to pickup by default, not delivery.
            CartTabType.SHIP -> {
                toModalityType = moveToModalityType ?: ModalityType.PICKUP
                toModality = userModalityManager.getModalityByType(toModalityType)
            }

            else -> {
                exceptionLogger.log(IllegalStateException("Can't move all from $currentTabType"))
                return null
            }
        }

        // If the target modality is missing, the active modality is used, so the move may go to a
        // store other than the target type's own.
        if (toModality == null) {
            toModality = userModalityManager.activeModality
        }

        return Pair(toModality, toModalityType)
    }

    /**
     * Populates the LiveData with a modal
     */
    fun deleteMenuPressed() {
        menuOptionLD.postValue(MenuOption(null, null, MenuOptionType.DELETE, currentTabType))
    }

    /**
     * Removes all items from the current tab
     */
    fun deleteAllFromCurrentTab() {
        viewModelScope.launch {

            val (modalityType, modality) = getModalityAndTypeForTab()
            modality?.let { modality ->
                val items = cartHelper.getCartItemList(
                    modality.storeId,
                    BasketType.FULFILLABLE,
                    modalityType
                )
                cartAnalyticManager.fireDeleteAllAnalytic(currentTabType, modalityType, items)
            }

            // This runs even when no modality was found. In that case the delete analytic is
            // skipped but items are still removed.
            cartHelper.removeAllCartItems(
                BasketType.FULFILLABLE,
                currentTabType.toModalityType()
            )
        }
    }

    /**
     * Begin listening to bootstrap events
     */
    private fun startListeningForBootstrap() {
        bootstrapNotifier.bootstrapLiveData.observeForever(bootstrapObserver)
    }

    /**
     * Called on teardown
     */
    fun stopListeningToBootstrap() {
        bootstrapNotifier.bootstrapLiveData.removeObserver(bootstrapObserver)
    }

    /**
     * Calls [start] if we have not started yet. This way they are listening to calls from Bootstrap
     * properly.
     */
    @VisibleForTesting
    internal val bootstrapObserver =
        Observer<BootstrapNotifier.BootstrapCallStatus> { bootstrapStatus -> handleBootstrapAuthenticated(bootstrapStatus) }

    data class MoveItems(
        val items: List<CartItem>,
        val totalMovableCount: Int,
        val unmovedItems: List<CartItem>,
        val toModalityType: String,
        val fromModalityType: String,
        val moveToTab: Int
    )

    /**
     * This key is used to determine what action needs to be taken on the menu option select
     */
    enum class MenuOptionType {
        SHARE,
        DELETE
    }

    /**
     * Contains the data about the Menu Option that was selected
     */
    data class MenuOption(
        val items: List<CartItem>? = null,
        val basketId: String? = null,
        val menuOption: MenuOptionType,
        val tabType: CartTabType
    )

    private fun handleCartItems(cartItems: List<CartItem>, seasonalItems: List<CartItem>) {
        val moveToType = currentTabType.toModalityType()

        /**
         * Treat the tab as empty only when neither list's first item fulfils through this tab's
         * modality type. A stale list for another tab is then dropped instead of shown under the
         * wrong tab.
         */
        if (moveToType != cartItems.firstOrNull()?.itemFulfillmentToModalityType() &&
            moveToType != seasonalItems.firstOrNull()?.itemFulfillmentToModalityType()
        ) {
            // Publishing empty lists clears items left over from the previously selected tab.
            cartLiveData.cartItems =
                CartLiveData.CartListObject(
                    currentTabType,
                    listOf(),
                    listOf()
                )
            // A null value tells observers that this tab has no items.
            tabHasItemsLD.postValue(null)
            finishRefreshLD.postValue(true)
            return
        }

        if (cartItems.isNotEmpty() || seasonalItems.isNotEmpty()) {
            tabHasItemsLD.postValue(currentTabType)
        }

        /**
         * The totals are refreshed only when the tab's items match. The empty-tab path returns
         * before reaching this.
         */
        handleTotals()

        cartLiveData.cartItems =
            CartLiveData.CartListObject(
                currentTabType,
                cartItems,
                seasonalItems
            )

        finishRefreshLD.postValue(true)
    }

    private fun handleBootstrapAuthenticated(bootstrapStatus: BootstrapNotifier.BootstrapCallStatus) {
        if (bootstrapStatus is BootstrapNotifier.BootstrapCallStatus.Success) {
            // Only the first authenticated bootstrap success builds the tabs. Later successes are
            // ignored, so the tab list is never rebuilt or duplicated.
            if (bootstrapStatus.authState == BootstrapNotifier.AuthenticationState.Authenticated && !hasBootstrapRun) {
                hasBootstrapRun = true
                start()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cartState.moveItemsLD.removeObserver(moveItemsObserver)
        // The bootstrap observer is removed here as well, in case stopListeningToBootstrap was
        // never called.
        bootstrapNotifier.bootstrapLiveData.removeObserver(bootstrapObserver)
    }

    /**
     * The pickup tab is shown only if the respective LAF and Bootstrap Feature is enabled (kill switch).
     *
     * @return Boolean
     */
    private fun isPickupEnabled(): Boolean {
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
            // A modality missing from the capabilities map counts as disabled.
            return lafSelectors.destinationCapabilities()[ModalityType.PICKUP] ?: false
        } else {
            return false
        }
    }

    private fun showSearchBar(cartTabType: CartTabType): Boolean {
        // This when is exhaustive over CartTabType, so adding a tab type will not compile until it
        // is handled here.
        return when (cartTabType) {
            CartTabType.PICKUP -> {
                configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)
            }
            CartTabType.DELIVERY -> true
            CartTabType.SHIP -> true
            CartTabType.UNRESOLVED -> false
        }
    }

    // Moves the items whenever the cart state requests a move
    @VisibleForTesting
    internal val moveItemsObserver: Observer<Pair<ModalityType, List<CartItem>>> = object : Observer<Pair<ModalityType, List<CartItem>>> {
        override fun onChanged(moveItems: Pair<ModalityType, List<CartItem>>) {
            handleMoveItems(moveItems.first, moveItems.second)
        }
    }
}

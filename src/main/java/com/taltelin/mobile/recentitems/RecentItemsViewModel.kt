package com.taltelin.mobile.recentitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem.Advertisement
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem.Product
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage.ProductUnavailable
import com.taltelin.mobile.recentitems.model.RecentItemsScreenState
import com.taltelin.mobile.recentitems.network.RecentItemsInteractor
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor.ItemActionData
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View Model for Recent Items screen. Handles interactions, data transformations, and data
 * processing for Recent Items.
 */
class RecentItemsViewModel @Inject internal constructor(
    private val interactor: RecentItemsInteractor,
    private val productConverter: ProductConverterCoInteractor,
    private val productManager: ProductManager,
    private val analytics: RecentItemsAnalytics,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    private val cartHelper: CartHelper,
    private val sharedPrefs: TaltelinPreferencesManager,
    inStoreComponentUtils: InStoreComponentUtils,
) : ViewModel() {

    /**
     * Screen state starts from INITIAL and is only ever replaced through copy, so fields not named
     * in an update keep their previous values.
     */
    private val _screenState = MutableStateFlow(RecentItemsScreenState.INITIAL)

    internal val screenState: LiveData<RecentItemsScreenState> = _screenState.asLiveData()

    /**
     * SingleLiveEvent delivers each navigation or error once, so a configuration change does not
     * replay it.
     */
    private val _goToPdpEvent = SingleLiveEvent<Pair<Int, String>>()
    val goToPdpEvent = _goToPdpEvent as LiveData<Pair<Int, String>>

    private val _showErrorEvent = SingleLiveEvent<RecentItemsErrorMessage>()
    internal val showErrorEvent = _showErrorEvent as LiveData<RecentItemsErrorMessage>

    private val _showCreateListEvent = SingleLiveEvent<ShoppingListInteractor.ItemActionData>()
    val showCreateListEvent = _showCreateListEvent as LiveData<ShoppingListInteractor.ItemActionData>

    /**
     * Modify Experience details.
     */
    private val modifyBasketId by lazy { cartHelper.getBasketId(BasketType.MODIFIABLE) }
    /**
     * An empty string stands for "no order id" when the preference is missing.
     */
    private val modifyOrderId by lazy { sharedPrefs.getString("MODIFY_ORDER_ID", "") }
    private val modifyModality by lazy {
        // With no stored modality id this stays null, and modalityType falls back to the active
        // modality.
        sharedPrefs.getString("MODIFY_ORDER_MODALITY_ID", null)?.let {
            lafSelectors.modalityTypeById(it)
        }
    }

    /**
     * Read once at construction; a change of in-store status later is not reflected.
     */
    val isInStore: Boolean = inStoreComponentUtils.isInStoreActive()
    /**
     * The list of products behind the adapter items; it is replaced on refresh and appended to
     * when paging.
     */
    var currentProducts = mutableListOf<CartProduct>()
        private set

    /**
     * Fetches the Recent Items and shows them on the UI.
     */
    fun getRecentItems(
        shouldRefresh: Boolean = false,
        fromCarousel: Boolean = false,
    ) = viewModelScope.launch {
        // Ensure that interaction state is correct before
        // fetching Recent Items from the endpoint.
        if (shouldRefresh) interactor.reset()
        // The interactor decides whether more pages remain; after reset() this should allow a
        // fresh first page, otherwise nothing is fetched.
        if (!interactor.shouldFetchFromEndpoint) return@launch
        // A fetch already in flight makes this call a no-op, so repeated scroll or pull events
        // never start a second request; requestInProcess is read from the current screen state.
        if (_screenState.value.requestInProcess) return@launch

        // Update the screen state.
        _screenState.value = _screenState.value.copy(
            loadingMore = !shouldRefresh,
            refreshing = shouldRefresh,
        )

        // Determine the amount of Recent Items to fetch.
        val pageSize = if (fromCarousel) CAROUSEL_PAGE_SIZE else DEFAULT_PAGE_SIZE

        // Retrieve Recent Items from the endpoint.
        with(interactor.getRecentItems(pageSize)) {
            // Success and failure are handled on separate paths; success launches its own
            // coroutine because product conversion suspends.
            onSuccess { handleSuccessResult(it) }
            onFailure { handleFailedResult(it) }
        }
    }

    /**
     * Runs in its own coroutine, so the state update happens after conversion completes, not when
     * the fetch returns.
     */
    private fun handleSuccessResult(
        products: List<EnrichedProduct>
    ) = viewModelScope.launch {
        // Convert the fetched products into Cart Products.
        val fetchedProducts = productConverter.run(products, BasketType.FULFILLABLE)

        // Add the results to the existing list of products.
        if (_screenState.value.refreshing) {
            // A refresh replaces the list so stale items vanish; a paging load appends, e.g. 20
            // existing plus 20 fetched gives 40 products.
            currentProducts = fetchedProducts.toMutableList()
        } else {
            currentProducts.addAll(fetchedProducts)
        }

        // Generate the corresponding array of adapter data items.
        val items = getAdapterItems(currentProducts)

        // Update the screen state.
        _screenState.value = _screenState.value.copy(
            loadingMore = false,
            refreshing = false,
            eSpotRequest = if (items.isEmpty()) null else getESpotRequest(),
            items = items,
            error = null,
        )
    }

    /**
     * Existing items stay on screen; only the loading flags are cleared and a generic error is
     * set.
     */
    private fun handleFailedResult(it: Throwable) {
        telemeter.e(TAG, "Error while fetching recent items", it)

        _screenState.value = _screenState.value.copy(
            loadingMore = false,
            refreshing = false,
            error = RecentItemsErrorMessage.Generic,
        )
    }

    /**
     * Refreshes Cart Product quantities for the current list of Recent Items.
     */
    fun refreshProductQuantities() = viewModelScope.launch {
        // Refresh the current Cart Product quantities.
        val snapshot = currentProducts
        val snapshotSize = snapshot.size
        val refreshed = productConverter.run(
            products = snapshot,
            basketType = BasketType.FULFILLABLE
        )
        // A list replaced while converting already holds freshly converted products.
        if (snapshot !== currentProducts) return@launch
        // Keep any page appended while converting.
        currentProducts = refreshed.toMutableList().apply { addAll(snapshot.drop(snapshotSize)) }

        // Generate the corresponding array of adapter data items.
        val items = getAdapterItems(currentProducts)

        // Only items change here, so loading flags and the eSpot request are left as they were.
        _screenState.value = _screenState.value.copy(
            items = items,
        )
    }

    /**
     * Transforms the list of Cart Products into a corresponding adapter items list.
     *
     * @param products The list of Cart Products to adapt.
     */
    private fun getAdapterItems(
        products: List<CartProduct>
    ): List<RecentItemsAdapterItem> {
        return if (products.isEmpty()) {
            emptyList()
        } else {
            // The advertisement slot always sits at index 0, so every product's adapter position
            // is its index in currentProducts plus one; an empty list yields no advertisement
            // either.
            listOf(Advertisement) + products.map(::Product)
        }
    }

    /**
     * Retrieves the Cart Product at the given index of the adapter items list.
     *
     * @param position The index of the Cart Product in the adapter items list.
     */
    fun getProduct(position: Int): CartProduct? {
        // Positions are adapter positions, not product indices; out of range or the advertisement
        // slot both give null here.
        val viewItem = _screenState.value.items.getOrNull(position)

        // The advertisement item is not a Product, so position 0 returns null.
        return (viewItem as? Product)?.product
    }

    /**
     * Navigate to PDP screen for the Cart Product at the given index
     * of the adapter items list.
     *
     * @param position The index of the Cart Product in the adapter items list.
     */
    fun goToPdp(
        position: Int,
        product: CartProduct? = getProduct(position)
    ) {
        // A null product, such as one from a stale position, surfaces an error event instead of
        // navigating.
        if (product != null) {
            analytics.pdp(product, position)
            // The event carries the adapter position together with the UPC.
            _goToPdpEvent.value = position to product.upc
        } else {
            _showErrorEvent.value = ProductUnavailable
        }
    }

    /**
     * Handle the action selected by the user that will affect the Cart Product at the given index
     * of the adapter items list.
     *
     * @param qty The final amount of the given Cart Product that should be in the cart
     * after performing this action.
     * @param position The index of the Cart Product in the adapter items list.
     * @param itemAction The action specified by the user.
     */
    fun handleItemAction(
        qty: Int,
        position: Int,
        itemAction: ItemAction,
        product: CartProduct? = getProduct(position),
    ) = viewModelScope.launch {
        // When a list must be created first, the action is handed to the UI and the product is not
        // added yet.
        if (shoppingListInteractor.shouldListBeCreated(itemAction)) {
            // postValue is used because this runs inside a coroutine.
            _showCreateListEvent.postValue(ItemActionData(qty, position, itemAction))
        } else {
            addItem(qty, position, itemAction, product)
        }
    }

    /**
     * Adds the Cart Product with the specified item action and the given quantity to the cart or shopping list.
     *
     * @param cartQty The final amount of the given Cart Product that should be in the cart
     * after performing this action.
     * @param position The index of the Cart Product in the adapter items list.
     * @param itemAction Specifies if the item should only be added to the cart, if it should be
     * replaced in the cart, if an alternate should be sought, etc.
     */
    fun addItem(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction,
        product: CartProduct? = getProduct(position),
    ) {
        // Ensure that Cart Product is not null before adding to cart.
        if (product == null) {
            // Nothing is adjusted or added when the product cannot be resolved.
            _showErrorEvent.value = ProductUnavailable
            return
        }

        // The quantity is applied to the product synchronously, before the add runs
        // asynchronously.
        productManager.adjustQuantityOnAction(
            cartQty,
            itemAction,
            product,
            modalityType
        )

        // Analytics are only reported after addProduct returns its results.
        viewModelScope.launch {
            val results = productManager.addProduct(product, itemAction)

            analytics.addToCartOrList(
                product,
                results.performedAction,
                results.initialAdd,
                results.modalityType,
                results.quantityDelta,
                position,
                modifyBasketId,
                modifyOrderId
            )
        }
    }

    /**
     * Creates the ProductViewModel for the Cart Product at the given index.
     *
     * @param position The index of the Cart Product in the adapter items list.
     */
    fun getProductViewModel(
        position: Int
    ): ProductViewModel? = getProduct(position)?.getProductViewModel(modalityType)

    /**
     * Returns the preferred modality type. If in modify mode it returns the modify mode's
     * modality instead.
     */
    val modalityType: ModalityType
        get() = modifyModality ?: lafSelectors.getActiveModalityType()

    /**
     * Returns null when no store is selected, and the screen then shows no eSpot.
     */
    fun getESpotRequest(): ESpotRequest? {
        return lafSelectors.storeId()?.run {
            ESpotRequest(
                division,
                store,
                mutableListOf(""),
                ESpotSource.StartMyCart,
                ESpotTarget.PurchaseHistory
            )
        }
    }

    companion object {
        private val TAG = RecentItemsViewModel::class.java.name

        /**
         * A carousel request fetches far more items per page than the paged screen does.
         */
        private const val CAROUSEL_PAGE_SIZE = 100
        private const val DEFAULT_PAGE_SIZE = 20
    }
}

/*
 * Shows search results in a RecyclerView that mixes product cards with promotional banners
 * (espots), an empty-state row, a "more results" header, free-form items and a suggestions
 * carousel. The adapter owns the product list and search metadata, while positionMapper turns
 * adapter positions into view types, items and product indices. positionMapper shares
 * espotController, so banners set on the controller shift the positions it reports. Data arrives
 * through updateData or updateDataAndNotify before anything is bound, because item count and view
 * types come from the mapper. Taps and stepper actions from holders come back through the listener
 * interfaces, are mapped to a product index, and go to productManager and
 * searchResultActionHandlers.
 */
package com.taltelin.mobile.home.search.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.FreeFormItemViewHolder
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration.DecorationAdapter
import com.taltelin.mobile.components.recyclerview.ProductViewHolder.ItemActionListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder.ItemListActionListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder.ItemPressListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder.TotalCartQuantityListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder.ViewOptionsListener
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.databinding.DeepSearchEmptyRowBinding
import com.taltelin.mobile.databinding.DeepSearchMoreResultsRowBinding
import com.taltelin.mobile.databinding.FreeformItemBinding
import com.taltelin.mobile.databinding.WhatsNextViewBinding
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.viewholder.SearchEspotBannerViewHolder
import com.taltelin.mobile.espot.viewmodel.EspotController
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewHolderType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.search.EmptyViewHolder
import com.taltelin.mobile.search.EmptyViewHolder.UserEngagementAnalytics
import com.taltelin.mobile.search.MoreResultsViewHolder
import com.taltelin.mobile.search.WhatsNextItemViewHolder
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.ui.extensions.inflate

/**
 * Adapter to handle product related grid/list items for search results.
 */
@SuppressWarnings("TooManyFunctions")
@Suppress("FunctionOnlyReturningConstant")
class SearchResultProductAdapter(
    private val categoryName: String?,
    private var searchPageType: SearchPageType,
    private val sourceView: SourceView,
    private val taltelinContext: TaltelinContext,
    private var fulfillmentType: FulfillmentType?,
    private val excludeMostRelevantCoupons: Boolean,
    private val productManager: ProductManager,
    private var isAuthenticated: Boolean,
    private var modalityType: ModalityType,
    private val searchResultActionHandlers: SearchResultActionHandlers,
    private val scenarioAnalytics: UserEngagementAnalytics,
    private val hideStoreBasedFeatures: Boolean = false,
    private val addToCartClickListener: (position: Int) -> Unit,
    private val whatsNextClickListener: (String, Int) -> Unit,
) : RecyclerView.Adapter<ViewHolder>(),
    ItemPressListener,
    ViewOptionsListener,
    ItemActionListener,
    TotalCartQuantityListener,
    DecorationAdapter,
    TaltelinAdapter,
    MostRelevantCouponActionListener,
    ItemListActionListener {

    /**
     * Used only in isBroaderCategorySearchWithItems, together with the page type and a non-empty
     * product list, to pick the department wording for the empty row.
     */
    private var isBroaderCategorySearch = false
    /**
     * Passed to the click, coupon and action handlers; the click and coupon paths substitute an
     * empty string when it is null.
     */
    private var productSearchId: String? = null
    private var showClearingFiltersText = false
    private var searchTerm = ""
    /**
     * Starts at the deep-search value and is overwritten by every updateData call.
     */
    private var searchType = SearchType.DEEP_SEARCH.toCficEventSearchType()
    /**
     * Kept as a single list instance and refilled in place, so getProductResults callers see later
     * updates.
     */
    private val products = mutableListOf<CartProduct>()
    /**
     * Indexed by the carousel's clicked position, so it must match what the carousel was last
     * bound with.
     */
    private var whatsNextSuggestions: List<SearchItem> =
        mutableListOf()

    /**
     * Expansion state is keyed by product UPC rather than by holder, so it follows the product
     * when holders are recycled.
     */
    private val productCardCouponExpandHelper = ProductCardCouponExpandHelper()
    private var searchResultMessage: String = ""
    private var espotController = EspotController()
    /**
     * Built over the same espotController instance, so espots set in updateData change the
     * positions and counts the mapper reports.
     */
    private val positionMapper = SearchResultPositionMapper(espotController)

    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        // Converts the adapter position to a product index; getOrNull drops the event when that
        // index falls outside products.
        val productPosition = positionMapper.getItemPosition(position)
        products.getOrNull(productPosition)?.let { product ->
            searchResultActionHandlers.onCouponAnalyticsAction(
                searchTerm,
                searchType,
                product,
                productPosition,
                action,
                productSearchId.orEmpty()
            )
        }
    }

    override fun onCouponExpandCollapse(position: Int) {
        val productPosition = positionMapper.getItemPosition(position)
        val product = products.getOrNull(productPosition)
        // A null UPC is passed through when the position has no product.
        productCardCouponExpandHelper.handleExpandCollapse(
            product?.upc
        )
        // Redraws at the adapter position, not the product index, because RecyclerView works in
        // adapter positions.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType comes from positionMapper.getItemViewType; any type not listed here falls
        // through to a product card.
        return when (viewType) {
            ViewHolderType.EMPTY -> {
                val binding = DeepSearchEmptyRowBinding.inflate(inflater, parent, false)
                EmptyViewHolder(
                    binding,
                    searchResultActionHandlers.onClearFilters,
                    scenarioAnalytics
                )
            }
            ViewHolderType.ESPOT_BANNER -> {
                val view = parent.inflate(
                    R.layout.espot_banner_view
                )
                SearchEspotBannerViewHolder(
                    view,
                    searchResultActionHandlers.onEspotRendered,
                    searchResultActionHandlers.onEspotTapped,
                )
            }
            ViewHolderType.RELEVANT_RESULT_HEADER -> {
                val binding = DeepSearchMoreResultsRowBinding.inflate(inflater, parent, false)
                MoreResultsViewHolder(binding)
            }
            ViewHolderType.FREE_FORM_ITEM -> {
                val binding = FreeformItemBinding.inflate(inflater, parent, false)
                // The stepper callback reorders its arguments into onItemAction, so free-form
                // items use the same cart and analytics path as product cards.
                FreeFormItemViewHolder(
                    binding = binding,
                    onStepperClicked = { cartQty, stepperAction, position ->
                        onItemAction(cartQty, position, stepperAction)
                    }
                )
            }
            ViewHolderType.WHATS_NEXT_CAROUSAL -> {
                val binding = WhatsNextViewBinding.inflate(inflater, parent, false)
                WhatsNextItemViewHolder(binding, itemClickListener = { clickedPosition ->
                    if (clickedPosition < whatsNextSuggestions.size) {
                        whatsNextClickListener(
                            whatsNextSuggestions[clickedPosition].term,
                            clickedPosition
                        )
                    }
                })
            }
            else -> {
                // Any other view type is a product item
                EnrichedProductViewHolder.Builder(taltelinContext, parent, hideStoreBasedFeatures)
                    .withMostRelevantCouponActionListener(this@SearchResultProductAdapter)
                    .withItemPressListener(this@SearchResultProductAdapter)
                    .withViewOptionsListener(this@SearchResultProductAdapter)
                    .withFulfillmentType(fulfillmentType)
                    .withFulfillmentAvailabilityMessage(
                        show = sourceView != SourceView.MODIFY_ORDER
                    )
                    .withCartItemActionListener(this@SearchResultProductAdapter)
                    .apply {
                        // Checked once, when the holder is created; holders built before a later
                        // setAuthenticated call keep the wiring they were given.
                        if (isAuthenticated) {
                            withItemActionListener(this@SearchResultProductAdapter)
                            withTotalCartQuantityListener(this@SearchResultProductAdapter)
                        }
                        // Adds per-source card options; in-store mode also turns on shopping-list
                        // use and aisle display.
                        when (sourceView) {
                            SourceView.MODIFY_ORDER -> this.fromModifyOrderFlow()
                            SourceView.IN_STORE -> {
                                this.inStoreMode()
                                this.useShoppingList()
                                this.withAisleShown()
                            }
                            SourceView.CART -> this.fromCartSearchFlow()
                            else -> {}
                        }
                    }
                    .apply {
                        // Most-relevant coupons are dropped in the modify-order flow, or whenever
                        // the constructor flag asks for it.
                        if (sourceView == SourceView.MODIFY_ORDER || excludeMostRelevantCoupons) {
                            this.excludeMostRelevantCoupons()
                        }
                    }
                    .create()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return positionMapper.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return positionMapper.getItemCount()
    }

    @Suppress("LongMethod")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when RecyclerView reports no valid position.
        if (position == RecyclerView.NO_POSITION) return
        // This trimmed copy shadows the field and is used only by the more-results header;
        // updateSearchString reads the untrimmed field.
        val searchTerm = searchTerm.trim()
        when (holder) {
            is EmptyViewHolder ->
                updateSearchString(holder)
            is SearchEspotBannerViewHolder -> {
                bindEspot(holder, position)
            }
            is FreeFormItemViewHolder -> {
                positionMapper.getItem(position)?.let {
                    holder.bindView(it)
                }
            }
            is EnrichedProductViewHolder -> {
                // A null item from the mapper leaves the holder unbound.
                positionMapper.getItem(position)?.let { enrichedProduct ->
                    with(holder) {
                        // Pushed on every bind because updateData can change fulfillmentType after
                        // the holder was built with withFulfillmentType.
                        modifyFulfillmentType(this@SearchResultProductAdapter.fulfillmentType)
                        bind(
                            product = enrichedProduct,
                            isCouponExpanded = productCardCouponExpandHelper.isExpanded(
                                enrichedProduct.upc
                            ),
                            currentModality = modalityType,
                            hideStoreBasedFeatures = hideStoreBasedFeatures,
                        )
                    }
                }
            }
            is MoreResultsViewHolder -> {
                holder.setMoreResultText(searchTerm)
            }
            is WhatsNextItemViewHolder -> {
                holder.bind(whatsNextSuggestions)
            }
        }
    }

    @VisibleForTesting
    fun updateSearchString(holder: EmptyViewHolder) {
        // For a category search flagged as broader that has products, the row shows the term
        // together with the category. Otherwise, an empty term falls back to the category name: a
        // term of "" with category "Dairy" shows "Dairy", and with a null or blank category it
        // shows "". The additional message is set only in this second branch.
        if (isBroaderCategorySearchWithItems()) {
            holder.setSearchStringDepartment(
                searchTerm,
                categoryName
            )
        } else {
            when {
                searchTerm.isEmpty() -> {
                    if (!categoryName.isNullOrBlank()) {
                        holder.setSearchString(categoryName)
                    } else {
                        holder.setSearchString(searchTerm)
                    }
                }
                else -> holder.setSearchString(searchTerm)
            }
            holder.setAdditionalMessageString(searchResultMessage, showClearingFiltersText)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only an espot banner holder yields an espot; when it leaves the screen the handler is
        // told which espot was detached.
        val eSpot = holder.getValidEspot()

        eSpot?.let {
            searchResultActionHandlers.onEspotDetached(it)
        }
    }

    /**
     * Stores new results through updateData, then redraws everything, because the item count, view
     * types and banner positions may all have changed.
     */
    fun updateDataAndNotify(
        searchTerm: String,
        searchType: Int,
        products: List<CartProduct>,
        eSpots: List<Espot>?,
        productSearchId: String?,
        modalityType: ModalityType,
        fulfillmentType: FulfillmentType?,
        isBroaderCategorySearch: Boolean,
        searchResultMessage: String,
        showClearingFiltersText: Boolean = false,
        isShoppingListErrorData: Boolean = false
    ) {
        updateData(
            searchTerm = searchTerm,
            searchType = searchType,
            products = products,
            eSpots = eSpots,
            productSearchId = productSearchId,
            modalityType = modalityType,
            fulfillmentType = fulfillmentType,
            isBroaderCategorySearch = isBroaderCategorySearch,
            searchResultMessage = searchResultMessage,
            showClearingFiltersText = showClearingFiltersText,
            isShoppingListErrorData = isShoppingListErrorData
        )
        notifyDataSetChanged()
    }

    @VisibleForTesting
    fun updateData(
        searchTerm: String,
        searchType: Int,
        products: List<CartProduct>,
        eSpots: List<Espot>?,
        productSearchId: String?,
        modalityType: ModalityType,
        fulfillmentType: FulfillmentType?,
        isBroaderCategorySearch: Boolean,
        searchResultMessage: String = "",
        showClearingFiltersText: Boolean = false,
        isShoppingListErrorData: Boolean = false
    ) {
        this.searchTerm = searchTerm
        this.searchType = searchType
        // Clears and refills the list instead of replacing it, keeping the same instance that the
        // mapper and getProductResults callers hold.
        this.products.clear()
        this.products.addAll(products)
        this.searchResultMessage = searchResultMessage
        this.modalityType = modalityType
        this.fulfillmentType = fulfillmentType
        // Must run after products are refilled, because espots are filtered against the new
        // product count; a null espot list is treated as empty.
        espotController.setESpots(
            EspotController.filterInvalidEspots(
                productCount = this.products.size,
                eSpots = eSpots ?: emptyList()
            ).toMutableList()
        )
        this.productSearchId = productSearchId
        this.isBroaderCategorySearch = isBroaderCategorySearch
        this.showClearingFiltersText = showClearingFiltersText
        // Runs last, so the mapper sees both the new products and the espots already set on the
        // shared controller.
        positionMapper.updateData(this.products, isBroaderCategorySearch, isShoppingListErrorData)
    }

    // If there isn't any suggestion, the WhatsNext ESPOT won't be displayed even though whats next
    // ESPOT placement is set.
    fun updateWhatsNextData(
        whatsNextSuggestions: List<SearchItem> = emptyList()
    ) {
        // An empty list resets the carousel state in the mapper. A non-empty list is only stored
        // here; it is shown when insertWhatsNextAtPositionAndNotify is called. Neither case
        // notifies the RecyclerView.
        if (whatsNextSuggestions.isEmpty()) {
            positionMapper.updateWhatsNextSuggestions(
                resetWhatsNext = true
            )
        }
        this.whatsNextSuggestions = whatsNextSuggestions
    }

    fun setEmptyResult(
        searchTerm: String = "",
        searchType: Int = 1
    ) {
        // Keeps the current modality and fulfillment type while clearing products, espots and the
        // search id, and resets the broader-search flag.
        updateDataAndNotify(
            searchTerm = searchTerm,
            searchType = searchType,
            products = emptyList(),
            eSpots = emptyList(),
            productSearchId = null,
            modalityType = modalityType,
            fulfillmentType = fulfillmentType,
            isBroaderCategorySearch = false,
            searchResultMessage = ""
        )
    }

    override fun onItemPressed(position: Int) {
        // Item taps, view-options taps and cart-quantity taps all open details; only the
        // view-options path sets inViewOptionsFlow.
        showItemDetails(position, inViewOptionsFlow = false)
    }

    override fun onViewOptionsPressed(position: Int) {
        showItemDetails(position, inViewOptionsFlow = true)
    }

    override fun onTotalCartQuantityPressed(position: Int) {
        showItemDetails(position, inViewOptionsFlow = false)
    }

    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        val productPosition = positionMapper.getItemPosition(position)
        // Returns early when the adapter position does not map to a product index inside the list.
        if (productPosition < 0 || productPosition >= products.size) return

        // The listener receives the adapter position, not the product index, and is called before
        // the quantity is adjusted.
        if (itemAction == ItemAction.CART_INCREMENT) addToCartClickListener(position)

        products.getOrNull(productPosition)?.let { product ->
            when (sourceView) {
                SourceView.MODIFY_ORDER,
                SourceView.CART -> {
                    productManager.adjustQuantityOnAction(
                        cartQty,
                        itemAction,
                        product,
                        modalityType
                    )
                }
                else -> {
                    productManager.adjustQuantityOnAction(
                        cartQty,
                        itemAction,
                        product,
                        modalityType
                    )
                }
            }
            // The analytics handler receives the product index, unlike addToCartClickListener.
            searchResultActionHandlers.onActionButtonClicked(
                searchTerm,
                searchType,
                product,
                itemAction,
                productSearchId,
                productPosition
            )
        }
    }

    override fun updateListQuantity(position: Int): ProductViewModel? {
        // Wraps the item with the current modality; returns null when the position has no item.
        val item: CartProduct? = positionMapper.getItem(position)
        return item?.let { ProductViewModel(it, modalityType) }
    }

    override fun onMaxQuantityReached() {
        searchResultActionHandlers.onMaxQtyReached(searchType)
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        // Decoration is drawn for every view type and position.
        return true
    }

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // This translation comes straight from espotController, not from positionMapper.
        return espotController.translateToProductPosition(adapterPosition)
    }

    fun setAuthenticated(authenticated: Boolean) {
        // Read only in onCreateViewHolder, so the change affects only holders created after this
        // call.
        isAuthenticated = authenticated
    }

    fun getProductResults(): List<CartProduct> = products

    /**
     * Replaces only the product list, leaving search metadata and espots as they are, then redraws
     * everything.
     */
    fun updateData(products: List<CartProduct>) {
        this.products.clear()
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    fun hasItems(): Boolean = products.isNotEmpty()

    /**
     * All three must hold: category page type, broader-search flag, and at least one product.
     */
    private fun isBroaderCategorySearchWithItems() =
        (searchPageType == SearchPageType.CATEGORY_SEARCH &&
            isBroaderCategorySearch && products.isNotEmpty())

    private fun showItemDetails(absoluteItemPosition: Int, inViewOptionsFlow: Boolean) {
        val productPosition = positionMapper.getItemPosition(absoluteItemPosition)
        // The upper bound is checked here; getOrNull below also drops negative indices.
        if (productPosition >= this.products.size) return

        products.getOrNull(productPosition)?.let { product ->
            searchResultActionHandlers.onItemClicked(
                searchTerm,
                searchType,
                product,
                productPosition,
                productSearchId ?: "",
                inViewOptionsFlow
            )
        }
    }

    private fun bindEspot(
        holder: SearchEspotBannerViewHolder,
        position: Int
    ) {
        // The position is adjusted for broader-category layouts before the espot lookup, both here
        // and in getValidEspot.
        val updatedPosition = positionMapper.getPositionForBroaderCategory(position)
        // The callback removes the banner's espot from the shared controller and then announces
        // the removal at the adapter position. This keeps the mapper's count in step with the
        // RecyclerView.
        holder.bind(espotController, updatedPosition) {
            espotController.eSpotForPosition(updatedPosition)?.let { espot ->
                espotController.removeEspot(espot)
                notifyItemRemoved(position)
            }
        }
    }

    private fun ViewHolder.getValidEspot(): Espot? = when {
        // Checks both the holder class and its view type before looking up the espot at the
        // holder's adapter position.
        this is SearchEspotBannerViewHolder && itemViewType == ViewHolderType.ESPOT_BANNER ->
            espotController.eSpotForPosition(
                positionMapper.getPositionForBroaderCategory(this.adapterPosition)
            )
        else -> null
    }

    fun insertWhatsNextAtPositionAndNotify(position: Int) {
        // Old state is read before the update, so it can be compared with the new position.
        val oldSuggestionsShowing = positionMapper.isWhatsNext
        val oldWhatsNextPosition = positionMapper.whatsNextPosition
        positionMapper.updateWhatsNextSuggestions(
            true,
            position
        )
        // If the carousel was already showing, it is animated as a move from its old position to
        // the new one, for example from 5 to wherever the mapper now reports. Otherwise it is
        // announced as a single insertion.
        if (oldSuggestionsShowing) {
            notifyItemMoved(oldWhatsNextPosition, positionMapper.whatsNextPosition)
        } else {
            notifyItemInserted(positionMapper.whatsNextPosition)
        }
    }

    /**
     * Delegates the decision to the mapper, which tracks whether and where the carousel is shown.
     */
    fun shouldUpdateWhatsNext(position: Int): Boolean =
        positionMapper.shouldUpdateWhatsNext(position)

    fun getWhatsNextPosition(): Int = positionMapper.whatsNextPosition
}

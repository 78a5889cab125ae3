package com.taltelin.mobile.newcart.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.TaltelinAdapter
import java.util.HashMap

/**
 * Adapter that displays a list of items for the users cart.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class CartItemAdapter(
    private val taltelinContext: TaltelinContext,
    private val cartTabType: CartTabType,
    private val adapterHost: CartItemAdapterHost,
    private val hideStoreBasedFeatures: Boolean = false,
    private val destinationCapabilities: Map<ModalityType, Boolean>,
    private val flashSaleQueryString: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter,
    TaltelinAdapter,
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    MostRelevantCouponActionListener,
    ProductViewHolder.DeleteProductListener,
    SeasonalCartItemViewHolder.RemoveSeasonItemListener,
    CartItemViewHolder.UnavailableFulfillmentListener,
    FlashSaleHeaderViewHolder.FlashSaleListener {

    /**
     * Rows for regular cart items, with items available for their fulfillment kept ahead of
     * unavailable ones. An adapter position maps onto this list after subtracting the header rows
     * that come before it.
     */
    private val cartItems = mutableListOf<CartItem>()
    /**
     * Maps an adapter position to the header row shown there: the modality header at 0, the flash
     * sale row at 1 when present, vendor headers on the ship tab, and the unavailable-items
     * header. A position that is a key here is never an item row, and the map's size counts toward
     * getItemCount.
     */
    private val headersMap: HashMap<Int, String> = HashMap()
    /**
     * Seasonal rows come after every cart item, so their index is the header-excluded position
     * minus cartItems.size.
     */
    private val seasonalItems = mutableListOf<CartItem>()
    /**
     * Passed straight to the modality header on bind; null leaves that header without the moved
     * message.
     */
    private var itemsMovedMessagePair: Pair<ModalityType, Int>? = null

    /**
     * This counter determines where the unavailable items header will show
     * If unfulfilledItemPosition is -1, then that means all items are fulfilled and we
     * should not show that header.
     */
    private var unfulfilledItemPosition = DEFAULT_UNFULFILLED_ITEM_POSITION
    /**
     * Set to true once setItems gets a non-empty cart list; it does not change when items are
     * later removed one by one.
     */
    private var shouldShowMoveButton = false
    /**
     * Holds expand state by UPC, so a coupon card keeps its expanded state when rows shift or are
     * rebound.
     */
    private val productCardCouponExpandHelper = ProductCardCouponExpandHelper()
    /**
     * Reset by setItems and set only during the ship vendor pass when an item has a named seller;
     * when true, getItemCount adds a footer row at the last position.
     */
    private var hasThirdPartyVendorItems = false
    /**
     * Set only when a ship item has no seller name; later used to tell whether a vendor header's
     * text names this banner.
     */
    private var bannerName: String? = null

    init {
        // Stable ids let RecyclerView keep views across notifyDataSetChanged; getItemId derives
        // them from layout ids, header text and item hash codes.
        setHasStableIds(true)
    }

    /**
     * Rebuilds every row in order: headers first, then the sorted cart list, then seasonal items
     * and the unavailable-items header, and finally a full refresh. The order matters because the
     * unavailable header's key depends on how many headers already exist.
     */
    fun setItems(items: CartListViewModel.CartItemLists, bannerName: String) {
        // Cleared before the vendor pass so a previous ship list cannot leave the footer row
        // behind.
        hasThirdPartyVendorItems = false

        val localCartItems = items.cartItems
        headersMap.clear()

        val firstSectionPosition = 0
        headersMap[firstSectionPosition] = MODALITY_HEADER

        // Flash sale needs the delivery tab while vendor headers need the ship tab, so position 1
        // is never claimed by both.
        if (isFlashSaleAvailable()) {
            val secondSectionPosition = 1
            headersMap[secondSectionPosition] = FLASH_SALES_HEADER
        }

        val tabCartItems = if (cartTabType == CartTabType.SHIP) {
            buildVendorHeaderMapAndSortItems(items.cartItems, bannerName)
        } else {
            localCartItems
        }

        cartItems.clear()
        seasonalItems.clear()

        // sortedByDescending is stable, so available items (true) move to the front while keeping
        // the seller order from the ship sort; this matches the vendor pass, which counts only
        // available items.
        cartItems.addAll(tabCartItems.sortedByDescending { it.isProductAvailableForFulfillment(it.itemFulfillment) })
        shouldShowMoveButton = cartItems.isNotEmpty()
        seasonalItems.addAll(items.seasonalItems)
        // Must run after cartItems is filled, since the index it finds is into the new list.
        updateUnfulfilledItemPosition()

        // The key is the first unavailable item's index plus every header above it. Example: cart
        // [A, B, C, D] with D unavailable and headers at 0, 1 and 4 gives 3 + 3 = 6, so row 6 is
        // this header and D is row 7.
        if (cartTabType == CartTabType.SHIP && unfulfilledItemPosition > DEFAULT_UNFULFILLED_ITEM_POSITION) {
            headersMap[unfulfilledItemPosition + headersMap.size] = UNAVAILABLE_ITEMS_HEADER
        } else if (cartTabType == CartTabType.SHIP && seasonalItems.isNotEmpty()) {
            headersMap[cartItems.size + headersMap.size] = UNAVAILABLE_ITEMS_HEADER
        }

        notifyDataSetChanged()
    }

    /**
     * Replaces the moved-items message shown in the modality header; the full refresh rebinds that
     * header.
     */
    fun showItemsMovedMessage(modalityMovedToOrMessage: Pair<ModalityType, Int>?) {
        itemsMovedMessagePair = modalityMovedToOrMessage
        notifyDataSetChanged()
    }

    /**
     * Stores the cart index of the first item not available for its fulfillment, or
     * DEFAULT_UNFULFILLED_ITEM_POSITION when every item is available or the list is empty. Callers
     * run it after each change to cartItems.
     */
    private fun updateUnfulfilledItemPosition() {
        val firstUnfulfilledItem = cartItems.firstOrNull {
            !it.isProductAvailableForFulfillment(it.itemFulfillment)
        }

        unfulfilledItemPosition =
            if (firstUnfulfilledItem == null) {
                DEFAULT_UNFULFILLED_ITEM_POSITION
            } else {
                cartItems.indexOf(firstUnfulfilledItem)
            }
    }

    /**
     * Sorts by the seller name of each item's SHIP fulfillment, with null names first under
     * sortedBy. As a side effect it writes vendor header rows into headersMap and may set
     * bannerName and hasThirdPartyVendorItems.
     */
    private fun buildVendorHeaderMapAndSortItems(
        unsortedCartItemEntities: List<CartItem>,
        bannerNameFromServer: String
    ): List<CartItem> {
        return unsortedCartItemEntities.sortedBy {
            it.fulfillmentDetails.firstOrNull { fulfillment ->
                fulfillment.isOfModality(ModalityType.SHIP)
            }?.sellerInfo?.name
        }.also {
            // previousVendor starts as an empty string rather than null, so the first item,
            // whether sold by a named seller or by the banner, differs from it and gets a header.
            var previousVendor: String? = ""
            // Starts at 1 because position 0 is the modality header; headersOffset holds the
            // adapter position the next row would take.
            var headersOffset = 1
            var numberOfItemsForHeader = headersOffset

            for (item in it) {
                val shipFulfillment = item.fulfillmentDetails.firstOrNull { fulfillment ->
                    fulfillment.isOfModality(ModalityType.SHIP)
                }
                val currentVendor = shipFulfillment?.sellerInfo?.name
                // Items without a usable fulfillment get no row in this count; setItems moves
                // unavailable items after the available ones, so skipping them keeps later
                // positions right.
                if (item.itemFulfillment == null ||
                    !item.isProductAvailableForFulfillment(item.itemFulfillment)
                ) {
                    continue
                }

                // An item without a SHIP seller name is shipped by the banner, whose name comes
                // from the server.
                if (currentVendor == null) {
                    bannerName = bannerNameFromServer
                    if (bannerNameFromServer != previousVendor) {
                        headersMap[headersOffset] = taltelinContext.applicationContext.getString(
                            R.string.ship_vendor_header_shipped_by, bannerNameFromServer
                        )
                        previousVendor = bannerNameFromServer
                        // Adding 2 reserves the header row and this item's row. Example: banner
                        // items A and B, then an item C from seller X, give a banner header at 1,
                        // A at 2, B at 3, the X header at 4 and C at 5.
                        numberOfItemsForHeader = headersOffset + 2
                        headersOffset = numberOfItemsForHeader
                        continue
                    }
                } else if (currentVendor != previousVendor) {
                    hasThirdPartyVendorItems = true
                    headersMap[headersOffset] = taltelinContext.applicationContext.getString(
                        R.string.ship_vendor_header_shipped_by, currentVendor
                    )
                    previousVendor = currentVendor
                    numberOfItemsForHeader = headersOffset + 2
                    headersOffset = numberOfItemsForHeader
                    continue
                }

                // Same seller as the previous row, so only this item's row is added.
                numberOfItemsForHeader += 1
                headersOffset = numberOfItemsForHeader
            }
        }
    }

    /**
     * Returns the item at an adapter position and whether it is seasonal, or null when the index
     * falls outside both lists, as for the footer row.
     */
    fun getItemByPosition(position: Int): Pair<CartItem, Boolean>? {
        val itemPositionExcludeHeader = getItemPositionExcludingHeaders(position)
        val isSeasonalItem = getItemPositionExcludingHeaders(position) >= cartItems.size
        val itemForPosition = if (isSeasonalItem) {
            seasonalItems.getOrNull(itemPositionExcludeHeader - cartItems.size)
        } else {
            cartItems.getOrNull(itemPositionExcludeHeader)
        }
        return if (itemForPosition != null) {
            itemForPosition to (if (isSeasonalItem) true else false)
        } else {
            null
        }
    }

    /**
     * Subtracts the number of header keys below the position. Example with headers at 0, 1 and 4:
     * position 5 has three headers before it and maps to cart index 2. A header position itself
     * maps to the index of the row after it.
     */
    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        val sortedPositions = headersMap.keys.sorted()
        var headersOffset = 0
        sortedPositions.forEach {
            if (adapterPosition > it) {
                headersOffset += 1
            } else {
                return@forEach
            }
        }
        return adapterPosition - headersOffset
    }

    @Suppress("ReturnCount")
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> { // top section header
                VIEW_TYPE_HEADER
            }

            headersMap.keys.contains(position) -> {
                // Every other header key, including the unavailable-items header, renders through
                // the vendor header holder.
                if (isFlashSaleAvailable() && position == 1) {
                    VIEW_TYPE_FLASH_SALES
                } else {
                    VIEW_TYPE_VENDOR_HEADER
                }
            }

            // The footer exists only with third-party vendor items; otherwise the last row belongs
            // to whichever list ends the adapter, which is seasonal whenever any seasonal items
            // exist.
            position == itemCount - 1 -> { // last position
                when {
                    hasThirdPartyVendorItems -> {
                        VIEW_TYPE_THIRD_PARTY_DETAILS
                    }
                    seasonalItems.isEmpty() -> {
                        VIEW_TYPE_ITEM
                    }
                    else -> {
                        VIEW_TYPE_SEASONAL_ITEM
                    }
                }
            }

            else -> { // regular item
                // Decided by whether the header-excluded index reaches past cartItems.size.
                if (getItemByPosition(position)?.second == true) {
                    VIEW_TYPE_SEASONAL_ITEM
                } else {
                    VIEW_TYPE_ITEM
                }
            }
        }
    }

    /**
     * Requires the delivery tab, a PICKUP capability explicitly set to false (a missing key does
     * not count) and a non-empty query string.
     */
    private fun isFlashSaleAvailable(): Boolean {
        return cartTabType == CartTabType.DELIVERY && destinationCapabilities[ModalityType.PICKUP] == false &&
            flashSaleQueryString.isNotEmpty()
    }

    @Suppress("ReturnCount")
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                R.layout.cart_item_modality_view_holder_header.toLong()
            }

            VIEW_TYPE_FLASH_SALES -> {
                R.layout.cart_flash_sales_view_holder.toLong()
            }

            VIEW_TYPE_VENDOR_HEADER -> {
                headersMap[position]?.hashCode()?.toLong() ?: 0L
            }

            VIEW_TYPE_ITEM -> {
                val itemPosition = getItemPositionExcludingHeaders(position)
                cartItems[itemPosition].hashCode().toLong()
            }

            VIEW_TYPE_SEASONAL_ITEM -> {
                val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
                // Seasonal rows index into seasonalItems past the cart items, as in
                // getItemByPosition.
                return seasonalItems[itemPositionExcludingHeader - cartItems.size].hashCode().toLong()
            }

            VIEW_TYPE_THIRD_PARTY_DETAILS -> {
                R.layout.ship_third_party_details_view_holder.toLong()
            }

            else -> {
                throw IllegalArgumentException(
                    "Unable to create a view holder for unknown item type: ${getItemViewType(position)}"
                )
            }
        }
    }

    @Suppress("ReturnCount")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types come from getItemViewType, so each cast below matches what onCreateViewHolder
        // built for the same type.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                holder as CartItemModalityViewHolderHeader
                // The first argument is true when any cart item is unavailable for its
                // fulfillment.
                holder.bind(
                    !(unfulfilledItemPosition == DEFAULT_UNFULFILLED_ITEM_POSITION),
                    shouldShowMoveButton,
                    itemsMovedMessagePair
                )

                // The listener is set on each bind and reads headersMap and
                // unfulfilledItemPosition only when clicked, so it uses their values at that
                // moment.
                holder.itemView.findViewById<KdsMessage>(R.id.unfulfilled_items_message)
                    .setOnMessageLink1ClickListener {
                        // Passes the unavailable items header position when present, otherwise
                        // the item index shifted by every header row.
                        adapterHost.onUnfulfilledItemsMessageClicked(
                            headersMap.entries.firstOrNull { it.value == UNAVAILABLE_ITEMS_HEADER }?.key
                                ?: (unfulfilledItemPosition + headersMap.size)
                        )
                    }
                return
            }

            VIEW_TYPE_FLASH_SALES -> {
                holder as FlashSaleHeaderViewHolder
                holder.bind()
            }

            VIEW_TYPE_ITEM -> {
                val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
                val item = cartItems[itemPositionExcludingHeader]
                (holder as CartItemViewHolder).bind(
                    item,
                    productCardCouponExpandHelper.isExpanded(item.upc),
                    item.itemFulfillmentToModalityType(),
                    hideStoreBasedFeatures,
                    destinationCapabilities
                )
            }

            VIEW_TYPE_SEASONAL_ITEM -> {
                val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
                val item = seasonalItems[itemPositionExcludingHeader - cartItems.size]
                (holder as SeasonalCartItemViewHolder).bind(item)
            }

            VIEW_TYPE_VENDOR_HEADER -> {
                // The header text is the formatted shipped-by string, or the unavailable-items
                // marker for that row.
                val vendorName = headersMap[position] ?: ""
                holder as VendorHeaderViewHolder
                // The flag is true when the header text contains the banner name; it is false
                // whenever bannerName is still null.
                holder.bind(vendorName, isShippedByBanner(position), bannerName)
            }

            VIEW_TYPE_THIRD_PARTY_DETAILS -> {
                // nothing to bind
                return
            }
        }
    }

    @Suppress("ReturnCount")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each type gets its own layout; the else branch covers VIEW_TYPE_SEASONAL_ITEM and any
        // other value.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.cart_item_modality_view_holder_header, parent, false
                )
                // The move button is wired once at creation, since the handler reads the tab and
                // current cart list only when clicked.
                view.findViewById<Button>(R.id.move_button)
                    .setOnClickListener { onMoveItemsSelected() }
                CartItemModalityViewHolderHeader(view)
            }

            VIEW_TYPE_FLASH_SALES -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.cart_flash_sales_view_holder, parent, false
                )
                FlashSaleHeaderViewHolder(
                    view,
                    this
                )
            }

            VIEW_TYPE_ITEM -> {
                // The adapter registers itself for press, action, coupon, unavailable-fulfillment
                // and delete callbacks, and maps each one back to a cart item by adapter position.
                CartItemViewHolder(
                    CartItemViewHolder.Builder(
                        taltelinContext, parent, hideStoreBasedFeatures
                    )
                        .withItemPressListener(this)
                        .withItemActionListener(this)
                        .withMostRelevantCouponActionListener(this)
                        .withUnavailableFulfillmentListener(this)
                        .withFulfillmentAvailabilityMessage(false)
                        .withDeleteProductListener(this)
                )
            }

            VIEW_TYPE_VENDOR_HEADER -> {
                VendorHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cart_section_header_row,
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_THIRD_PARTY_DETAILS -> {
                ShipThirdPartyDetailsViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ship_third_party_details_view_holder,
                        parent,
                        false
                    )
                )
            }

            else -> {
                SeasonalCartItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.seasonal_cart_leave_behind_item_view, parent, false
                    ),
                    this
                )
            }
        }
    }

    /**
     * One row per header key, cart item and seasonal item, plus the footer when third-party vendor
     * items exist.
     */
    override fun getItemCount(): Int {
        return headersMap.size + cartItems.size + seasonalItems.size +
            (if (hasThirdPartyVendorItems) 1 else 0)
    }

    @Override
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    @Override
    override fun onMaxQuantityReached() {
        // not implemented
    }

    private fun onMoveItemsSelected() {
        // Tabs without a modality type do nothing here; otherwise the host receives the whole
        // current cart list.
        cartTabType.toModalityType()
            ?.let { adapterHost.onMoveItemsClicked(it, cartItems) }
    }

    /**
     * The quantity is zeroed before the host is told; this adapter does not remove the item from
     * seasonalItems itself.
     */
    override fun onRemoveButtonClicked(cartItem: CartItem, position: Int) {
        cartItem.cartQuantity = 0
        adapterHost.deleteSeasonalItem(cartItem, position)
    }

    /**
     * The host receives the cart list index, not the adapter position.
     */
    override fun onItemPressed(position: Int) {
        val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
        adapterHost.showItemDetails(cartItems[itemPositionExcludingHeader], itemPositionExcludingHeader)
    }

    /**
     * A quantity of 0 removes the item locally and refreshes right away; in every case the host
     * then receives the item and the raw adapter position.
     */
    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction?) {
        val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
        cartItems.getOrNull(itemPositionExcludingHeader)?.let { cartItem ->
            cartItem.cartQuantity = cartQty

            if (cartQty == 0) {
                cartItems.remove(cartItem)
                // Recomputed after removal because the indexes after the removed item shift down
                // by one.
                updateUnfulfilledItemPosition()
                notifyDataSetChanged()
            }

            adapterHost.onItemActionClicked(cartItem, position)
        }
    }

    @Override
    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
        cartItems.getOrNull(itemPositionExcludingHeader)?.let { cartItem ->
            adapterHost.onCouponAnalyticsAction(cartItem, itemPositionExcludingHeader, action)
        }
    }

    @Override
    override fun onCouponExpandCollapse(position: Int) {
        cartItems.getOrNull(getItemPositionExcludingHeaders(position))?.let { product ->
            productCardCouponExpandHelper.handleExpandCollapse(product.upc)
            notifyItemChanged(position)
        }
    }

    /**
     * Zeroes the quantity, removes the item locally and refreshes before handing it to the host
     * with the raw adapter position.
     */
    override fun onDeleteProductPressed(position: Int) {
        val itemPositionExcludingHeader = getItemPositionExcludingHeaders(position)
        cartItems.getOrNull(itemPositionExcludingHeader)?.let { cartItem ->
            cartItem.cartQuantity = 0
            cartItems.remove(cartItem)
            updateUnfulfilledItemPosition()
            notifyDataSetChanged()
            adapterHost.onItemActionClicked(cartItem, position)
        }
    }

    @Override
    override fun onMoveToButtonPressed(cartItem: CartItem, position: Int, modalityType: ModalityType) {
        adapterHost.onMoveUnresolvedItem(cartItem, position, modalityType)
        cartItems.remove(cartItem)
        updateUnfulfilledItemPosition()
        notifyDataSetChanged()
    }

    @Override
    override fun onMoveToList(cartItem: CartItem, position: Int) {
        adapterHost.onAddToList(cartItem, position)
        cartItems.remove(cartItem)
        updateUnfulfilledItemPosition()
        notifyDataSetChanged()
    }

    override fun openFlashSaleList() {
        adapterHost.openFlashSaleList()
    }

    /**
     * Receives user actions from the adapter; some methods get adapter positions and others get
     * list indexes, as noted at each caller.
     */
    interface CartItemAdapterHost {
        fun onItemActionClicked(item: CartItem, position: Int)
        fun showItemDetails(cartItem: CartItem, adapterPos: Int)
        fun onMoveItemsClicked(currentModalityType: ModalityType, itemsToMove: List<CartItem>)
        fun deleteSeasonalItem(cartItem: CartItem, position: Int)
        fun onMoveUnresolvedItem(cartItem: CartItem, position: Int, moveToModalityType: ModalityType)
        fun onUnfulfilledItemsMessageClicked(scrollToPosition: Int)
        fun onCouponAnalyticsAction(cartProduct: CartItem, position: Int, action: ProductCouponAnalyticAction)
        fun onAddToList(item: CartItem, position: Int)
        fun openFlashSaleList()
    }

    internal class ShipThirdPartyDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * False when bannerName is null or the position has no header.
     */
    private fun isShippedByBanner(position: Int) =
        bannerName?.let { headersMap[position]?.contains(it) } ?: false

    /**
     * View type values must stay distinct. The two marker strings fill headersMap for fixed header
     * rows, and UNAVAILABLE_ITEMS_HEADER is also looked up by value when the unfulfilled message
     * is clicked.
     */
    companion object {
        const val UNAVAILABLE_ITEMS_HEADER = "Unfulfilled Items"
        const val MODALITY_HEADER = "ModalityHeader"
        const val DEFAULT_UNFULFILLED_ITEM_POSITION = -1
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
        const val VIEW_TYPE_VENDOR_HEADER = 3
        const val VIEW_TYPE_THIRD_PARTY_DETAILS = 4
        const val VIEW_TYPE_SEASONAL_ITEM = 5
        const val VIEW_TYPE_FLASH_SALES = 6
        const val FLASH_SALES_HEADER = "FlashSalesHeader"
    }
}

/*
 * Shows cart products as item-resolution rows in a RecyclerView and passes row taps, quantity
 * actions and max-quantity events on to a NewItemResHost. The product list, result type, search id
 * and page name are replaced together through setCartProductList. Each callback sends the current
 * result type and search id along with the product, so the host can tell which result set the row
 * belongs to. A quantity action writes the new quantity into the listed product before the host is
 * told.
 */
package com.taltelin.mobile.checkout.ui.itemresolution

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * hideStoreBasedFeatures goes both to every view holder builder and to every bind call.
 * currentModalityType is fixed for the adapter's lifetime and is used for binding and for setting
 * quantities.
 */
class NewItemResolutionAdapter(
    val host: NewItemResHost,
    val taltelinContext: TaltelinContext,
    val currentModalityType: ModalityType,
    val hideStoreBasedFeatures: Boolean = false
) : RecyclerView.Adapter<ItemResolutionViewHolder>(), ProductViewHolder.ItemPressListener, ProductViewHolder.ItemActionListener, PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Starts empty, so getItemCount is 0 until the first setCartProductList call. Every callback
     * indexes into this list by position.
     */
    private var cartProductList = emptyList<CartProduct>()
    private var searchId: String? = null
    /**
     * These defaults are what callbacks report if a row is somehow used before the first
     * setCartProductList call.
     */
    private var resultType = ItemResolutionViewModel.ResultType.SUGGESTED
    private var analyticsPageName: AnalyticsPageName = AnalyticsPageName.Checkout.ReplacementItemSuggestions

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemResolutionViewHolder {
        // Every row is built the same way. Both listeners are this adapter, so holders report by
        // adapter position; the fulfillment availability message is off and the most relevant
        // coupons are left out.
        val builder = ItemResolutionViewHolder.Builder(taltelinContext, parent, hideStoreBasedFeatures)
            .withItemPressListener(this)
            .withItemActionListener(this)
            .withFulfillmentAvailabilityMessage(false)
            .excludeMostRelevantCoupons()
        return ItemResolutionViewHolder(builder)
    }

    override fun getItemCount() = cartProductList.size

    override fun getItemId(position: Int) = cartProductList[position].hashCode().toLong()

    override fun onBindViewHolder(holder: ItemResolutionViewHolder, position: Int) {
        holder.bind(cartProductList[position], currentModalityType, hideStoreBasedFeatures)
    }

    override fun onItemPressed(position: Int) {
        // The position must index the current list, so it has to come from the holder bound to
        // this same list.
        host.onItemSelected(cartProductList[position], position, resultType, searchId)
    }

    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        // apply returns the same product, so the new quantity stays on the list element. For
        // example, raising a row to 3 leaves that element at 3, which the fragment later sends to
        // fetchUpdatedCartProducts.
        val cartProduct = cartProductList[position]
            .apply {
                setCartQuantity(cartQty, currentModalityType)
            }
        host.onItemAction(cartProduct, position, itemAction, resultType, searchId)
    }

    override fun onMaxQuantityReached() {
        host.onMaxQuantityReached(resultType)
    }

    fun getCartProductList() = cartProductList

    fun setCartProductList(
        cartProductList: List<CartProduct>,
        resultType: ItemResolutionViewModel.ResultType,
        searchId: String?,
        analyticsPageName: AnalyticsPageName
    ) {
        this.cartProductList = cartProductList
        this.resultType = resultType
        this.searchId = searchId
        this.analyticsPageName = analyticsPageName
        // Full refresh with no diffing: every visible row rebinds, whatever changed.
        this.notifyDataSetChanged()
    }

    /**
     * Returns true for every position, so every row gets the divider.
     */
    override fun shouldShowDecoration(
        viewType: Int,
        adapterPos: Int
    ): Boolean = true

    interface NewItemResHost {
        fun onItemSelected(
            product: CartProduct,
            adapterPos: Int,
            resultType: ItemResolutionViewModel.ResultType,
            searchId: String?
        )

        fun onItemAction(
            product: CartProduct,
            adapterPos: Int,
            itemAction: ItemAction,
            resultType: ItemResolutionViewModel.ResultType,
            searchId: String?
        )

        fun onMaxQuantityReached(resultType: ItemResolutionViewModel.ResultType)
    }
}

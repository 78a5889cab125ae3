package com.taltelin.mobile.esbg.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.SbgBagSectionHeaderBinding
import com.taltelin.mobile.databinding.SbgLeaveBehindProductViewBinding
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.esbg.model.SbgCategorizedProduct
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.ui.adapter.view.SbgBagHeaderViewHolder
import com.taltelin.mobile.esbg.ui.adapter.view.SbgProductItemSwingViewHolder
import com.taltelin.mobile.esbg.ui.adapter.view.SbgProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The lines of the scan-bag-go bag. With the action toggle off it lists every line; with it on, only
 * the lines that need action before checkout, under a header for the ones to weigh and one for the
 * other restricted ones.
 *
 * @param bagHost told of what the shopper does to a line; none for a bag that is only shown
 * @param isEditable whether the lines have their quantity steppers
 */
class SbgBagAdapter(
    private val bagHost: BagHostAdapter? = null,
    private val isEditable: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SbgProductViewHolder.ItemActionListener {

    /** A row of the bag: a section's header, or a line of it. */
    sealed class BagSection {
        object WeighItems : BagSection()
        object OtherRestrictedItems : BagSection()
        data class Item(val product: SbgEnrichedProduct) : BagSection()
    }

    private var categorizedProducts = SbgCategorizedProduct()
    private var isToggleOn = false
    private var rows: List<BagSection> = emptyList()

    /** Shows [products], filtered to the lines needing action when [isToggleOn]. */
    fun setBagProductList(products: SbgCategorizedProduct, isToggleOn: Boolean = false) {
        categorizedProducts = products
        this.isToggleOn = isToggleOn
        buildRows()
    }

    /** The action toggle was switched: the list shows every line, or only those needing action. */
    fun onToggleChange(isChecked: Boolean) {
        isToggleOn = isChecked
        buildRows()
    }

    /** The line at [position]; null for a header or a position past the end. */
    fun getItemByPosition(position: Int): SbgEnrichedProduct? =
        (rows.getOrNull(position) as? BagSection.Item)?.product

    private fun buildRows() {
        rows = if (isToggleOn) {
            sectionRows(BagSection.WeighItems, categorizedProducts.weighRequiredItems) +
                sectionRows(BagSection.OtherRestrictedItems, categorizedProducts.restOfActionRequiredItems)
        } else {
            categorizedProducts.allItems.map { BagSection.Item(it) }
        }
        notifyDataSetChanged()
    }

    private fun sectionRows(header: BagSection, products: List<SbgEnrichedProduct>): List<BagSection> =
        if (products.isEmpty()) emptyList() else listOf(header) + products.map { BagSection.Item(it) }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is BagSection.Item) VIEW_TYPE_PRODUCT else VIEW_TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            SbgBagHeaderViewHolder(SbgBagSectionHeaderBinding.inflate(inflater, parent, false))
        } else {
            SbgProductItemSwingViewHolder(SbgLeaveBehindProductViewBinding.inflate(inflater, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is BagSection.Item -> (holder as SbgProductViewHolder).bindBagItemsList(
                row.product,
                showStepper = isEditable,
                attentionNeeded = row.product.needAttention,
                isToggleOn = isToggleOn
            )
            else -> (holder as SbgBagHeaderViewHolder).bindHeaderData(row)
        }
    }

    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        getItemByPosition(position)?.let { bagHost?.onCouponAnalyticsAction(it, position, action) }
    }

    override fun onCouponExpandCollapse(position: Int) {
        notifyItemChanged(position)
    }

    override fun onItemAction(itemQuantity: Int, position: Int, itemAction: ItemAction) {
        getItemByPosition(position)?.let {
            bagHost?.onItemQuantityChanged(position, itemQuantity, it.copy(productQuantityInBag = itemQuantity), itemAction)
        }
    }

    override fun onActionIconClick(position: Int) {
        getItemByPosition(position)?.let { bagHost?.onActionIconClick(position, it) }
    }

    override fun onWeightItemRemove(position: Int) {
        bagHost?.onWeightItemRemove(position)
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_PRODUCT = 1
    }
}

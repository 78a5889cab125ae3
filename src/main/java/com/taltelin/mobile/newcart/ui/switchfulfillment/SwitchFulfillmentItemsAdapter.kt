/*
 * Lists cart items that can be moved, with a select-all row fixed at adapter position 0 and each
 * item shifted down by one. Selection state is stored only in the mutable MovableItem objects, not
 * in the views. Item checkboxes and the select-all checkbox both change those flags. After a
 * change, the host is told how many items are selected. Ids are stable: items are keyed by object
 * identity and the header by its layout id.
 */
package com.taltelin.mobile.newcart.ui.switchfulfillment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.ui.TaltelinAdapter

class SwitchFulfillmentItemsAdapter(
    private val taltelinContext: TaltelinContext,
    private val adapterHost: SwitchFulfillmentItemsAdapterHost,
    private val hideStoreBasedFeatures: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter,
    TaltelinAdapter,
    SwitchFulfillmentItemViewHolder.SwitchFulfillmentListener {

    /**
     * Items that can be moved
     */
    private var movableItems: List<MovableItem> = mutableListOf()

    init {
        // The ids come from getItemId.
        setHasStableIds(true)
    }

    /**
     * This keeps list order and returns only the items whose flag is set.
     */
    fun getItemsToMove(): List<CartItem> {
        return movableItems.filter { it.isSelected }.map { it.cartItem }
    }

    /**
     * The list is kept by reference, so the checkboxes later mutate the caller's MovableItem
     * objects directly.
     */
    fun setItems(movableItems: List<MovableItem>) {
        this.movableItems = movableItems
        notifyDataSetChanged()
    }

    /**
     * Select-all reports either every item or none, without counting flags. The full rebind
     * redraws each item checkbox. Item holders clear their listener before setting isChecked, so
     * the rebind does not call onItemSelectionUpdated again.
     */
    private fun onSelectAllClicked(isSelected: Boolean) {
        movableItems.forEach {
            it.isSelected = isSelected
        }

        adapterHost.onItemsToMoveUpdated(
            totalMovableItems = when (isSelected) {
                true -> movableItems.size
                else -> 0
            }
        )

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // For example, adapter position 3 binds movableItems[2].
            VIEW_TYPE_ITEM -> {
                (holder as SwitchFulfillmentItemViewHolder).bind(
                    movableItems[getItemPositionExcludingHeaders(position)],
                    hideStoreBasedFeatures
                )
            }
            // The header has no data to bind. Its checkbox state is not recomputed from the items.
            VIEW_TYPE_SELECT_ALL_ITEMS -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SELECT_ALL_ITEMS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.switch_fulfillment_select_all_item_layout, parent, false)

                // The listener is attached once, when the header holder is created.
                view.findViewById<CheckBox>(R.id.select_all_items_to_move)
                    .setOnCheckedChangeListener { _, isChecked ->
                        onSelectAllClicked(isSelected = isChecked)
                    }

                return SelectAllItemsViewHolder(view)
            }
            else -> {
                SwitchFulfillmentItemViewHolder(
                    SwitchFulfillmentItemViewHolder
                        .Builder(taltelinContext, parent, hideStoreBasedFeatures)
                        .withFulfillmentAvailabilityMessage(false)
                        .withListener(this)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the select-all header, so an empty list still yields a count of 1.
        return movableItems.size + 1
    }

    override fun onItemSelectionUpdated() {
        val totalMovableItems = getItemsToMove().size
        // itemCount - 1 is the number of items. For example, with 3 items and 2 checked, itemCount
        // is 4, 2 <= 3 holds, and the host receives 2.
        if (totalMovableItems <= itemCount - 1) {
            adapterHost.onItemsToMoveUpdated(totalMovableItems)
        }
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            // The identity hash does not depend on isSelected or on equality, so each item object
            // keeps its own id.
            VIEW_TYPE_ITEM -> System.identityHashCode(movableItems[getItemPositionExcludingHeaders(position)])
            // The header's id is its layout resource id, widened to Long below.
            VIEW_TYPE_SELECT_ALL_ITEMS -> R.layout.switch_fulfillment_select_all_item_layout
            else -> throw IllegalArgumentException(
                "Unable" + " to create a view holder for unknown item type: " +
                    getItemViewType(position)
            )
        }.toLong()
    }

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // This undoes the header offset: adapter position 1 maps to list index 0.
        return adapterPosition - 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_SELECT_ALL_ITEMS
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Every row, the header included, gets the divider decoration.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    data class MovableItem(
        val cartItem: CartItem,
        var isSelected: Boolean
    )

    /**
     * This receives the current number of selected items after each selection change.
     */
    interface SwitchFulfillmentItemsAdapterHost {
        fun onItemsToMoveUpdated(totalMovableItems: Int)
    }

    companion object {
        const val VIEW_TYPE_SELECT_ALL_ITEMS = 1
        const val VIEW_TYPE_ITEM = 2
    }
}

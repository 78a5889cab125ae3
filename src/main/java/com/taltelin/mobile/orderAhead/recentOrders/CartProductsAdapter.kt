/*
 * Binds a list of cart products into RecyclerView rows. Each row shows the product name, with a
 * bold-spanned quantity prefix when the product tracks quantity, plus an expandable instruction
 * and an availability state that dims the row and disables its buttons. The holder attaches click
 * handlers once and looks up the item by its current adapter position when tapped. Edit and
 * add-to-order taps go to the optional listener. The instruction toggle stores its expanded flag
 * on the CartProduct itself, so the state survives rebinding.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowOrderCartProductBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct

/**
 * Shows the products in a [Cart]
 */
class CartProductsAdapter(
    val context: Context
) :
    RecyclerView.Adapter<CartProductsAdapter.ItemViewHolder>() {

    /**
     * Each assignment redraws every row, since notifyDataSetChanged gives no per-item diff or
     * animation.
     */
    var items: List<CartProduct> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Nullable; while unset, edit and add-to-order taps do nothing.
     */
    var listener: RecentOrdersFragment.RecentOrderClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowOrderCartProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.cartProduct = items[position]
        holder.binding.orderCartProductTvName.text = getProductName(items[position])
        // These three views appear only when the product has an instruction; the text's visibility
        // is then overridden below by the stored expanded flag.
        holder.binding.orderCartProductTvInstruction.isVisible = items[position].instruction != null
        holder.binding.orderCartProductTvInstructionLbl.isVisible =
            items[position].instruction != null
        holder.binding.orderCartProductIvInstruction.isVisible = items[position].instruction != null

        // Restores the chevron icon and text visibility from the item's flag because view holders
        // are recycled; otherwise a reused row could keep another item's expanded state.
        if (items[position].isInstructionVisible) {
            holder.binding.orderCartProductIvInstruction.setImageResource(R.drawable.kds_icons_chevron_up)
            holder.binding.orderCartProductTvInstruction.isVisible = true
        } else {
            holder.binding.orderCartProductIvInstruction.setImageResource(R.drawable.kds_icons_chevron_down)
            holder.binding.orderCartProductTvInstruction.isVisible = false
        }

        // Store availability is checked before isAvailable(), so a product missing at the store
        // always gets the at-store message. Both unavailable cases use 0.3 alpha and disable both
        // buttons. Every branch sets alpha, label and buttons so recycled rows never keep a
        // previous item's state.
        if (items[position].product.isAvailableAtStore) {
            if (items[position].product.isAvailable()) {
                holder.binding.orderCartProductClMain.alpha = 1f
                holder.binding.orderCartProductTvUnavailable.isVisible = false
                holder.binding.orderCartProductBtnEdit.enable()
                holder.binding.orderCartProductBtnAddToOrder.enable()
            } else {
                holder.binding.orderCartProductClMain.alpha = 0.3f
                holder.binding.orderCartProductTvUnavailable.isVisible = true
                holder.binding.orderCartProductBtnEdit.disable()
                holder.binding.orderCartProductBtnAddToOrder.disable()
                holder.binding.orderCartProductTvUnavailable.text =
                    context.getString(R.string.order_ahead_orders_tv_unavailable)
            }
        } else {
            holder.binding.orderCartProductClMain.alpha = 0.3f
            holder.binding.orderCartProductTvUnavailable.isVisible = true
            holder.binding.orderCartProductBtnEdit.disable()
            holder.binding.orderCartProductBtnAddToOrder.disable()
            holder.binding.orderCartProductTvUnavailable.text =
                context.getString(R.string.order_ahead_orders_tv_unavailable_at_store)
        }
    }

    /**
     * Example: quantity 2 and name "Latte" gives "2x Latte", with "2x" passed to
     * Utils.spanTextViewBold as the part to style. Without hasQuantity, only the plain name is
     * wrapped.
     */
    private fun getProductName(cartProduct: CartProduct): SpannableStringBuilder {
        return if (cartProduct.product.hasQuantity) {
            val quantity = "${cartProduct.quantity}x"
            Utils.spanTextViewBold("$quantity ${cartProduct.product.name}", quantity)
        } else {
            SpannableStringBuilder(cartProduct.product.name)
        }
    }

    /**
     * Inner so its handlers can read items and listener. Handlers are set once per holder in init
     * rather than per bind, and resolve adapterPosition at tap time so they act on the item the
     * holder currently shows.
     */
    inner class ItemViewHolder(val binding: RowOrderCartProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.orderCartProductIvInstruction.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                val context = view.context
                // Flips the flag on the item and updates the views directly instead of requesting
                // a rebind. The content description is swapped so accessibility services announce
                // the opposite action.
                items[adapterPosition].isInstructionVisible =
                    !items[adapterPosition].isInstructionVisible
                binding.orderCartProductTvInstruction.isVisible =
                    items[adapterPosition].isInstructionVisible

                if (items[adapterPosition].isInstructionVisible) {
                    binding.orderCartProductIvInstruction.contentDescription =
                        context.getString(R.string.order_ahead_orders_iv_instruction_close_content_description)
                    (view as ImageView).setImageResource(R.drawable.kds_icons_chevron_up)
                } else {
                    binding.orderCartProductIvInstruction.contentDescription =
                        context.getString(R.string.order_ahead_orders_iv_instruction_open_content_description)
                    (view as ImageView).setImageResource(R.drawable.kds_icons_chevron_down)
                }
            }

            binding.orderCartProductBtnEdit.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                listener?.onEditClick(items[adapterPosition])
            }

            binding.orderCartProductBtnAddToOrder.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                listener?.onAddToOrder(items[adapterPosition])
            }
        }
    }
}

/*
 * Shows menu items as RecyclerView rows, with a formatted badge on the cart entry and a title on
 * every other row, tinted by selection. updateSelection and row clicks reset isSelected on the
 * shared item objects, mark the chosen one and redraw every row. updateCartBadgeValue rewrites the
 * cart badge and redraws just that row.
 */
package com.taltelin.mobile.orderAhead.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowNavItemBinding
import com.taltelin.mobile.orderAhead.common.Utils

class NavMenuItemAdapter(val itemClick: (NavMenuItem, Int) -> Unit) :
    RecyclerView.Adapter<NavMenuItemAdapter.ItemViewHolder>() {

    var items: List<NavMenuItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RowNavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        holder.binding.itemIcon.setImageResource(item.iconResId)
        holder.binding.itemTitle.text = holder.context.getString(item.titleResId)
        holder.binding.itemBadge.text = holder.context.getString(
            R.string.order_ahead_nav_menu_cart,
            item.badgeValue
        )
        holder.binding.itemBadge.contentDescription = holder.context.getString(
            R.string.order_ahead_nav_menu_cart_content_description,
            item.badgeValue
        )

        // The cart row shows only its badge and every other row shows only its title, so the two
        // visibilities are always opposite.
        holder.binding.itemBadge.visibility =
            if (item.id == NavMenuItem.NAV_MENU_CART) View.VISIBLE else View.GONE
        holder.binding.itemTitle.visibility =
            if (item.id == NavMenuItem.NAV_MENU_CART) View.GONE else View.VISIBLE

        // Both branches set the tint and the text color because a recycled holder keeps the colors
        // of the row it showed before.
        if (item.isSelected) {
            ImageViewCompat.setImageTintList(
                holder.binding.itemIcon,
                ColorStateList.valueOf(holder.colorSelected)
            )
            holder.binding.itemTitle.setTextColor(holder.colorSelected)
        } else {
            ImageViewCompat.setImageTintList(
                holder.binding.itemIcon,
                ColorStateList.valueOf(holder.colorNotSelected)
            )
            holder.binding.itemTitle.setTextColor(holder.colorNotSelected)
        }
        holder.binding.itemIcon.setImageResource(item.iconResId)
    }

    fun updateCartBadgeValue(value: Double?) {
        // Requires items to hold an entry with the cart id, since the index found here is used
        // directly for the lookup and the notify call.
        val selectedItemIndex = items.indexOfFirst {
            it.id == NavMenuItem.NAV_MENU_CART
        }
        val item = items[selectedItemIndex]
        // A null value, or a null result from the formatter, sets the badge to "0.0", which is
        // also the default in NavMenuItem.
        item.badgeValue = if (value != null) {
            Utils.getFormattedDoubleValue(value) ?: "0.0"
        } else "0.0"
        // Only the cart row is rebound, because its badge is the only thing that changed.
        notifyItemChanged(selectedItemIndex)
    }

    fun updateSelection(menuId: Int) {
        items.forEach {
            // Every item is rewritten, which clears the previous selection; an id with no match
            // leaves nothing selected.
            it.isSelected = it.id == menuId
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val binding: RowNavItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        val colorNotSelected = context.resolveColorAttribute(R.attr.inkSubdued)
        val colorSelected = context.resolveColorAttribute(R.attr.inkAction)

        init {
            itemView.setOnClickListener {
                // Clicks that arrive while the row has no adapter position are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    items.forEach {
                        it.isSelected = false
                    }
                    // Selection is updated before itemClick runs, so the callback already sees the
                    // clicked item as selected; the full redraw comes after.
                    items[adapterPosition].isSelected = true
                    itemClick(items[adapterPosition], adapterPosition)

                    notifyDataSetChanged()
                }
            }
        }
    }
}

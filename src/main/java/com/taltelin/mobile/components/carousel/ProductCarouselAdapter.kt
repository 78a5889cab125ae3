package com.taltelin.mobile.components.carousel

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * A horizontal list of product cards; each card's stepper reports to the [listener]. The empty
 * icon and text are for hosts that show their own empty state.
 */
class ProductCarouselAdapter<T : CartProduct>(
    private var model: ProductCarouselAdapterModel<T>,
    private val listener: ProductCarouselActionListener<T>,
    @DrawableRes val emptyIcon: Int? = null,
    val emptyText: String? = null
) : RecyclerView.Adapter<ProductCarouselViewHolder>() {

    /** What the host hears from the cards. */
    interface ProductCarouselActionListener<T> {
        /** A stepper on the card at [position] asked for [itemAction], leaving [qty]. */
        fun onItemAction(position: Int, product: T, itemAction: ItemAction, qty: Int)

        /** The card at [position] was tapped. */
        fun onProductClick(position: Int, product: T, fromWaysToBuy: Boolean) {}
    }

    /** The products shown; while loading, none. */
    var items: List<T>
        get() = if (model.isLoading) emptyList() else model.items
        set(value) {
            model = model.copy(items = value)
            notifyDataSetChanged()
        }

    /** Shows [newModel]'s products and state. */
    fun updateViewModel(newModel: ProductCarouselAdapterModel<T>) {
        model = newModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCarouselViewHolder(parent)

    override fun onBindViewHolder(holder: ProductCarouselViewHolder, position: Int) {
        holder.bind(
            items[position],
            model,
            { product, action, qty -> listener.onItemAction(holder.adapterPosition, product, action, qty) },
            { product -> listener.onProductClick(holder.adapterPosition, product, false) }
        )
    }
}

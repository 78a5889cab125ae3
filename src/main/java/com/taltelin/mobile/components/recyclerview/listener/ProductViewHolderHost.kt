package com.taltelin.mobile.components.recyclerview.listener

import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.ProductViewHolder

/**
 * Hears all a product row tells: taps on the row, its options and its cart quantity, its cart
 * stepper and its list quantity.
 */
interface ProductViewHolderHost :
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ViewOptionsListener,
    ProductViewHolder.TotalCartQuantityListener,
    ProductViewHolder.ItemActionListener,
    ProductViewHolder.ItemListActionListener

/** Makes [host] the listener of every part of the row these options make. */
fun EnrichedProductViewHolder.Builder<*>.withHost(host: ProductViewHolderHost): EnrichedProductViewHolder.Builder<*> {
    withItemPressListener(host)
    withViewOptionsListener(host)
    withTotalCartQuantityListener(host)
    withItemActionListener(host)
    withCartItemActionListener(host)
    return this
}

/** Makes [host] the listener of taps on the rows these options make. */
fun <B : ProductViewHolder.Builder<B>> ProductViewHolder.Builder<B>.withHost(host: ProductViewHolderHost): B =
    withItemPressListener(host)

package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * The cart lines a quote covers: those of the cart's lines for the modality whose products the
 * quote includes, at the quantity the quote includes them.
 */
class QuoteItemHelper @Inject constructor(
    private val cartHelper: CartHelper
) {

    /** The cart's lines at [storeId] for [modalityType] that [items] includes. */
    suspend fun getIncludedResolvedQuoteCartItems(storeId: StoreId?, items: Items, modalityType: ModalityType): List<CartItem> =
        getIncludedResolvedMultiQuoteCartItems(storeId, listOf(items), modalityType)

    /** The cart's lines at [storeId] for [modalityType] that any of [itemsList] (one a quote) includes. */
    suspend fun getIncludedResolvedMultiQuoteCartItems(
        storeId: StoreId?,
        itemsList: List<Items>,
        modalityType: ModalityType
    ): List<CartItem> {
        val included = itemsList.flatMap { it.included }.groupBy { it.upc }.mapValues { entry -> entry.value.sumOf { it.quantity } }
        return cartHelper.getCartItemList(storeId, BasketType.FULFILLABLE, modalityType)
            .filter { it.upc in included }
            .onEach { line -> included[line.upc]?.takeIf { it > 0 }?.let { line.cartQuantity = it } }
    }
}

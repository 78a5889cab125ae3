package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.toggle.Toggles
import kotlinx.coroutines.runBlocking

/**
 * Turns catalog products into cart products and fills in how many of each the cart and the
 * shopping list hold.
 */
object ProductConverter {

    /** Fresh copies of products that are cart products already, keeping their quantities. */
    @Suppress("UNUSED_PARAMETER")
    fun convert(taltelinContext: TaltelinContext?, products: List<EnrichedProduct>): List<CartProduct> =
        products.map { CartProduct(it) }

    /** Cart products of catalog products, holding nothing in the cart or list yet. */
    @Suppress("UNUSED_PARAMETER")
    fun convertToCartProducts(taltelinContext: TaltelinContext?, products: List<EnrichedProduct>): List<CartProduct> =
        products.map { CartProduct(it) }

    /** Sets on each product how many of it the cart of [basketType] holds, for each modality. */
    fun getCartQuantity(cartProducts: List<CartProduct>, basketType: BasketType, cartHelper: CartHelper) {
        val cache = runBlocking { cartHelper.newBuildCartCache(basketType) }
        cartProducts.setCartQuantitiesForProducts(cache)
    }

    /**
     * Sets on each product how many of it the active list holds: the quantity of the list item
     * named as the product's title (case ignored), zero when there is none.
     */
    fun setListQuantities(cartProducts: List<CartProduct>, listItems: List<ShoppingListItem>) {
        cartProducts.forEach { product ->
            product.listQuantity = listItems
                .filter { it.name.equals(product.title?.trim(), ignoreCase = true) }
                .sumOf { it.quantity }
        }
    }

    /**
     * Sets on each product how many of it the active list holds, reading the list now. The list
     * is on the device, the same for every store, so the store and toggles are not needed here.
     */
    @Suppress("UNUSED_PARAMETER", "LongParameterList")
    fun getListQuantity(
        taltelinContext: TaltelinContext?,
        cartProducts: List<CartProduct>,
        divisionNumber: String?,
        storeNumber: String?,
        toggles: Toggles,
        shoppingListRepo: ShoppingListRepo
    ) = setListQuantities(cartProducts, shoppingListRepo.getActiveListItems())

    /** The cart product shown for a customer-typed item. */
    fun convertFreeFormToCartProduct(item: Item): CartProduct = CartProduct(item)
}

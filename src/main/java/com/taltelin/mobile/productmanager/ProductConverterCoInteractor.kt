package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** The suspending form of the product conversion: cart products with cart and list quantities. */
class ProductConverterCoInteractor @Inject constructor(
    private val cartHelper: CartHelper,
    private val shoppingListRepository: ShoppingListRepository
) {

    /** Cart products of [products], with what the cart of [basketType] and the list hold. */
    suspend fun run(products: List<EnrichedProduct>, basketType: BasketType): List<CartProduct> {
        val cartProducts = products.map { CartProduct(it) }
        updateCartAndListData(cartProducts, true, basketType)
        return cartProducts
    }

    /**
     * Refreshes the list quantities of [products], and their cart quantities when the cart is
     * enabled.
     */
    suspend fun updateCartAndListData(products: List<CartProduct>, cartEnabled: Boolean, basketType: BasketType) {
        if (products.isEmpty()) return
        if (cartEnabled) {
            products.setCartQuantitiesForProducts(cartHelper.newBuildCartCache(basketType))
        }
        val listItems = withContext(Dispatchers.IO) {
            if (shoppingListRepository.getActiveList() == null) emptyList()
            else shoppingListRepository.getActiveListItems()
        }
        ProductConverter.setListQuantities(products, listItems)
    }
}

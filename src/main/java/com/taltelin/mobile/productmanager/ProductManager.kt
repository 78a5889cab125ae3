package com.taltelin.mobile.productmanager

import android.content.Context
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts products in the cart or the shopping list after a stepper tap: first the quantity is set
 * on the product ([adjustQuantityOnAction]), then [addProduct] sends it.
 */
class ProductManager(
    private val cartHelper: CartHelper,
    private val context: Context,
    private val lafSelectors: LAFSelectors,
    private val shoppingListItemActionHelper: ShoppingListItemActionHelper
) {

    /** Sets [quantity] on [product]: its cart quantity for a cart action, else its list quantity. */
    fun adjustQuantityOnAction(
        quantity: Int,
        action: ItemAction,
        product: CartProduct,
        modalityType: ModalityType? = null
    ) {
        when (action) {
            ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT ->
                product.setCartQuantity(quantity, modalityType ?: lafSelectors.getActiveModalityType())
            ItemAction.LIST_INCREMENT, ItemAction.LIST_DECREMENT -> product.listQuantity = maxOf(quantity, 0)
        }
    }

    /** Moves the product's cart or list quantity one up or down, as [action] says. */
    fun adjustQuantityOnAction(action: ItemAction, product: CartProduct, modalityType: ModalityType? = null) {
        val modality = modalityType ?: lafSelectors.getActiveModalityType()
        val current = when (action) {
            ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT -> product.getCartQuantity(modality)
            ItemAction.LIST_INCREMENT, ItemAction.LIST_DECREMENT -> product.listQuantity
        }
        val step = if (action == ItemAction.CART_INCREMENT || action == ItemAction.LIST_INCREMENT) 1 else -1
        adjustQuantityOnAction(current + step, action, product, modality)
    }

    /**
     * Sends the quantity set on [product] to the cart of [basketType] (at the given store, else
     * the selected one) or, for a list increment, adds one to the active shopping list.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun addProduct(
        product: CartProduct,
        action: ItemAction,
        basketType: BasketType = BasketType.FULFILLABLE,
        fulfillmentType: FulfillmentType? = null,
        divNumber: String? = null,
        storeNumber: String? = null,
        modalityType: ModalityType? = null
    ): ProductAddResult = when (action) {
        ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT -> {
            val modality = modalityType ?: lafSelectors.getActiveModalityType()
            cartHelper.addOrUpdateProductToCart(
                product,
                storeNumber ?: lafSelectors.storeNumber(modality).orEmpty(),
                divNumber ?: lafSelectors.divNumber(modality).orEmpty(),
                basketType,
                modality
            ).copy(performedAction = action, modalityType = modality)
        }
        ItemAction.LIST_INCREMENT -> withContext(Dispatchers.IO) {
            shoppingListItemActionHelper.addToList(product.displayTitle)
            ProductAddResult(product.listQuantity <= 1, 1, action, modalityType ?: lafSelectors.getActiveModalityType())
        }
        ItemAction.LIST_DECREMENT ->
            ProductAddResult(false, 0, action, modalityType ?: lafSelectors.getActiveModalityType())
    }
}

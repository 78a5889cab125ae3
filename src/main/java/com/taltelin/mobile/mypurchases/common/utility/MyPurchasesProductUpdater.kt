package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Updates the quantities for an order's products as well as each item.
 */
class MyPurchasesProductUpdater @Inject constructor(
    private val productConverter: ProductConverterCoInteractor,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Updates the quantities for an order's products as well as each item.
     *
     * Converts the current [PurchaseDetails.products] as fulfillable products, keyed by UPC.
     * It then takes the quantity of the matching new product for each item and updates the items
     * in the [PurchaseDetails.items] list.
     */
    suspend fun updateProductQuantities(details: PurchaseDetails) {
        // Product conversion runs on the injected IO dispatcher; the caller's context resumes
        // afterwards.
        withContext(dispatcher) {
            val products = details.products.values
            val response: List<CartProduct> = productConverter.run(products.toList(), BasketType.FULFILLABLE)
            // Keyed by UPC; if two converted products share a UPC, the later one wins.
            val updatedProducts = response.associateByTo(mutableMapOf()) { it.upc }
            // Items must be updated before products is replaced, and items are matched by item id
            // against the UPC keys; an item with no match is kept unchanged.
            details.items = updateItemQuantities(details.items, updatedProducts)
            // Products now hold only what the converter returned, so a product it dropped
            // disappears from the map.
            details.products = updatedProducts
        }
    }

    private fun updateItemQuantities(
        items: List<OrderItem>,
        products: Map<String, ProductQuantity>
    ): List<OrderItem> =
        items.map { item ->
            products[item.id]?.let { OrderItem(item, it) } ?: item
        }.toMutableList()
}

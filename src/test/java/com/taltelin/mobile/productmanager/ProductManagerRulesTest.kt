/*
 * Checks product conversion and stepper quantities against doubles built with dynamic proxies. One
 * double is a cart endpoint whose calls throw IOException; the other is a shopping list repository
 * with a fixed active list. The first test puts a product in the local cart, converts a catalog
 * list, and checks order, prices, and the cart and list quantities for each modality. The second
 * drives the manager's quantity actions one by one on a single product. It checks that each
 * modality's cart quantity and the list quantity change independently, and that decrements stop at
 * zero.
 */
package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** The rules the product conversion and the stepper quantities rest on. */
@RunWith(RobolectricTestRunner::class)
class ProductManagerRulesTest {

    /** A cart service that cannot be reached, so the cart stays as held locally. */
    private val offlineCart: CartRetrofitEndPoint = proxy(CartRetrofitEndPoint::class.java) {
        // Every endpoint method returns a Call whose every method throws, so no cart request can
        // succeed.
        proxy(Call::class.java) { throw IOException("offline") }
    }

    private val cartHelper = CartHelper(offlineCart)

    /**
     * Delegates to a proxy that returns null for every method except the two overridden here.
     */
    private val listRepository = object : ShoppingListRepository by proxy(ShoppingListRepository::class.java, { null }) {
        override fun getActiveList() = ShoppingList(1, "My List", true)
        // Milk is on the list with quantity 2 and Eggs with 1. The test expects the converted milk
        // product to carry 2, and bread, which is absent here, to carry 0.
        override fun getActiveListItems() = listOf(ShoppingListItem(1, 1, "Milk", 2), ShoppingListItem(2, 1, "Eggs", 1))
    }

    @Test
    fun conversionCarriesProductAndFillsCartAndListQuantities() = runBlocking {
        val inCart = CartProduct(EnrichedProduct(upc = "111", title = "Milk")).apply {
            setCartQuantity(3, ModalityType.PICKUP)
        }
        // Puts a pickup quantity of 3 into the local cart; the conversion below is expected to
        // read it back.
        cartHelper.addOrUpdateProductToCart(inCart, "00123", "014", BasketType.FULFILLABLE, ModalityType.PICKUP)
        val catalog = EnrichedProduct(upc = "111", title = "Milk", regularPrice = BigDecimal("2.49"), promoPrice = BigDecimal("1.99"))

        // run is awaited inside runBlocking. The second product is in neither the cart nor the
        // list.
        val converted = ProductConverterCoInteractor(cartHelper, listRepository)
            .run(listOf(catalog, EnrichedProduct(upc = "222", title = "Bread")), BasketType.FULFILLABLE)

        // Order follows the input and prices come from the catalog product. Cart quantity is kept
        // per modality: 3 for pickup but 0 for delivery.
        assertEquals(listOf("111", "222"), converted.map { it.upc })
        assertEquals(BigDecimal("1.99"), converted[0].promoPrice)
        assertEquals(BigDecimal("2.49"), converted[0].regularPrice)
        assertEquals(3, converted[0].getCartQuantity(ModalityType.PICKUP))
        assertEquals(0, converted[0].getCartQuantity(ModalityType.DELIVERY))
        assertEquals(2, converted[0].listQuantity)
        assertEquals(0, converted[1].getCartQuantity(ModalityType.PICKUP))
        assertEquals(0, converted[1].listQuantity)
    }

    @Test
    fun stepperStepsCartQuantityOfItsModalityAndListQuantityApart() {
        val context = RuntimeEnvironment.getApplication()
        // The preferences answer null to every call, so the selectors are parsed from null
        // answers.
        val lafSelectors = LAFSelectors(ModalityPrefsParser(proxy(TaltelinPreferencesManager::class.java) { null }))
        val manager = ProductManager(cartHelper, context, lafSelectors, ShoppingListItemActionHelper(context, listRepository))
        val product = CartProduct(EnrichedProduct(upc = "111", title = "Milk"))

        manager.adjustQuantityOnAction(ItemAction.CART_INCREMENT, product, ModalityType.DELIVERY)
        manager.adjustQuantityOnAction(ItemAction.CART_INCREMENT, product, ModalityType.DELIVERY)
        manager.adjustQuantityOnAction(ItemAction.LIST_INCREMENT, product, ModalityType.DELIVERY)
        // The overload with an explicit count is expected to set pickup to 5 even though the
        // action is a decrement. Delivery stays at 2 from the two increments, and the list
        // increment changes only the list quantity.
        manager.adjustQuantityOnAction(5, ItemAction.CART_DECREMENT, product, ModalityType.PICKUP)

        assertEquals(2, product.getCartQuantity(ModalityType.DELIVERY))
        assertEquals(5, product.getCartQuantity(ModalityType.PICKUP))
        assertEquals(1, product.listQuantity)

        manager.adjustQuantityOnAction(ItemAction.CART_DECREMENT, product, ModalityType.DELIVERY)
        manager.adjustQuantityOnAction(ItemAction.CART_DECREMENT, product, ModalityType.DELIVERY)
        // Three decrements from 2 give 1, then 0, then 0 again, so the quantity never goes below
        // zero.
        manager.adjustQuantityOnAction(ItemAction.CART_DECREMENT, product, ModalityType.DELIVERY)
        assertEquals(0, product.getCartQuantity(ModalityType.DELIVERY))
    }

    /**
     * The handler ignores which method was called and its arguments, and returns answer() for
     * every call, including Object's methods. The cast is unchecked because newProxyInstance
     * returns Object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: () -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer() } as T
}

/*
 * Runs CartHelper against an in-process JDK HttpServer that answers the carts endpoint, holding
 * one cart whose lines and version live in this test's fields. Every reply wraps a cart in "data":
 * GETs get it inside a "carts" list, and PUTs get the single cart. A PUT replaces the lines only
 * when its versionKey matches the current one, and then bumps the version, so a stale write leaves
 * the cart as it was. Tests assert both on serverLines and on what CartHelper reports. The sync
 * tests poll because startSync does its work off the test thread.
 */
package com.taltelin.mobile.cart.repository

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import java.math.BigDecimal
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CartHelperTest {

    /** The cart the service holds: its line items and version, changed by each syncCart PUT. */
    private var serverLines = JsonArray()
    /**
     * The version is sent as "v" plus this number. A PUT carrying "v1" while it is 1 is accepted,
     * and the number becomes 2.
     */
    private var version = 1

    /** False while the service cannot be reached: each call then ends with no answer. */
    @Volatile
    private var reachable = true

    /**
     * Port 0 lets the system pick a free port, which the client reads back from server.address.
     * Each test instance starts its own server, and stopServer stops it.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/mobileatlas/v1/carts") { exchange ->
            if (!reachable) {
                // The exchange is closed with no status or body, so the client's call fails
                // without any HTTP response.
                exchange.close()
                return@createContext
            }
            if (exchange.requestMethod == "PUT") {
                val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                // A versionKey that doesn't match is ignored without an error status. The reply
                // still carries the current cart and version, which the client can resync from.
                if (body.get("versionKey")?.asString == "v$version") {
                    serverLines = body.getAsJsonArray("lineItems")
                    version++
                }
            }
            val cart = JsonObject().apply {
                addProperty("id", "cart-1")
                addProperty("versionKey", "v$version")
                add("lineItems", serverLines)
            }
            // GETs get the cart inside a "carts" array and PUTs get it directly, matching the two
            // reply shapes the endpoint is read with.
            val data = if (exchange.requestMethod == "PUT") cart else JsonObject().apply {
                add("carts", JsonArray().apply { add(cart) })
            }
            val reply = JsonObject().apply { add("data", data) }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    private val cartHelper = CartHelper(
        Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CartRetrofitEndPoint::class.java)
    )

    private val store = StoreId("660", "00101")

    /**
     * The product carries two prices, 3.49 and 2.99. The first test's total of 5.98 is 2 × 2.99,
     * so the second price is the one totals use.
     */
    private fun milk(quantity: Int) =
        CartProduct(EnrichedProduct("0001111041700", "Milk", BigDecimal("3.49"), BigDecimal("2.99"))).apply {
            setCartQuantity(quantity, ModalityType.PICKUP)
        }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun addingAProductPutsItInTheCartAndRemovingItEmptiesIt() = runBlocking {
        val result = cartHelper.addOrUpdateProductToCart(milk(2), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)

        // The first add of a UPC sets initialAdd, with the whole quantity of 2 as its delta.
        assertTrue(result.initialAdd)
        assertEquals(2, result.quantityDelta)
        assertEquals("cart-1", cartHelper.getBasketId(BasketType.FULFILLABLE))
        val line = serverLines.single().asJsonObject
        assertEquals("0001111041700", line.get("upc").asString)
        assertEquals(2, line.get("quantity").asInt)
        assertEquals("PICKUP", line.get("modalityType").asString)
        val item = cartHelper.getCartItemList(store, BasketType.FULFILLABLE, ModalityType.PICKUP).single()
        assertEquals(BigDecimal("5.98"), cartHelper.getCartTotals(store, BasketType.FULFILLABLE, ModalityType.PICKUP))

        cartHelper.removeCartItemFromCart(item, BasketType.FULFILLABLE)

        assertEquals(0, serverLines.size())
        assertTrue(cartHelper.getCartItemList(store, BasketType.FULFILLABLE, null).isEmpty())
    }

    @Test
    fun changingTheQuantityReportsTheDifferenceAndZeroTakesTheProductOut() = runBlocking {
        cartHelper.addOrUpdateProductToCart(milk(2), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)

        val more = cartHelper.addOrUpdateProductToCart(milk(5), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)
        assertFalse(more.initialAdd)
        // Going from 2 to 5 reports a delta of 5 − 2 = 3. Only pickup lines exist, so the delivery
        // count is 0.
        assertEquals(3, more.quantityDelta)
        assertEquals(5, cartHelper.getCartQuantitiesWithData(store, BasketType.FULFILLABLE, null))
        assertEquals(0, cartHelper.getCartCount(BasketType.FULFILLABLE, ModalityType.DELIVERY))

        val none = cartHelper.addOrUpdateProductToCart(milk(0), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)
        // Setting the quantity to 0 reports 0 − 5 = −5, and the line is dropped from the cart the
        // service holds.
        assertEquals(-5, none.quantityDelta)
        assertEquals(0, serverLines.size())
    }

    @Test
    fun productsShownElsewhereGetTheQuantitiesTheCartHolds() = runBlocking {
        cartHelper.addOrUpdateProductToCart(milk(2), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)
        val shown = listOf(milk(0), CartProduct(EnrichedProduct("0004900000044")))

        // Quantities come from a snapshot of the cart, matched by UPC and modality. Milk gets 2
        // for pickup and 0 for delivery; a UPC not in the cart gets 0.
        shown.setCartQuantitiesForProducts(cartHelper.newBuildCartCache(BasketType.FULFILLABLE))

        assertEquals(2, shown[0].getCartQuantity(ModalityType.PICKUP))
        assertEquals(0, shown[0].getCartQuantity(ModalityType.DELIVERY))
        assertEquals(0, shown[1].getCartQuantity(ModalityType.PICKUP))
    }

    @Test
    fun syncReadsTheCartTheServiceHolds() {
        // This line is placed straight into the service's cart, so CartHelper can only learn of it
        // through the sync.
        serverLines.add(JsonObject().apply {
            addProperty("upc", "0004900000044")
            addProperty("quantity", 3)
            addProperty("modalityType", "DELIVERY")
        })

        cartHelper.startSync()

        // Polls every 20 ms for up to 5 seconds. If the deadline passes with nothing synced, the
        // single() below fails the test.
        val deadline = System.currentTimeMillis() + 5000
        while (runBlocking { cartHelper.getCartCount(BasketType.FULFILLABLE, null) } == 0 &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(20)
        }
        val item = runBlocking { cartHelper.getCartItemList(null, BasketType.FULFILLABLE, ModalityType.DELIVERY) }.single()
        assertEquals("0004900000044", item.upc)
        assertEquals(3, item.cartQuantity)
    }

    @Test
    fun aChangeMadeWhileTheServiceCannotBeReachedGoesWithTheNextSync() {
        runBlocking { cartHelper.addOrUpdateProductToCart(milk(2), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP) }
        reachable = false
        // This PUT cannot reach the service, so the service still holds quantity 2. The test
        // expects the next sync to send 5.
        runBlocking { cartHelper.addOrUpdateProductToCart(milk(5), "00101", "660", BasketType.FULFILLABLE, ModalityType.PICKUP) }
        reachable = true

        cartHelper.startSync()

        val deadline = System.currentTimeMillis() + 5000
        // Waits for the service's line to show 5, with the same 5-second limit as the read test.
        while (serverLines.single().asJsonObject.get("quantity").asInt != 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(5, serverLines.single().asJsonObject.get("quantity").asInt)
        assertEquals(5, runBlocking { cartHelper.getCartQuantitiesWithData(store, BasketType.FULFILLABLE, null) })
    }
}

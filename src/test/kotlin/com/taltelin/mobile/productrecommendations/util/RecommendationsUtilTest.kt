/*
 * Builds RecommendationsUtil directly over Retrofit endpoints that point at a BackEndStandIn
 * server, sharing one CartHelper between the test, which fills the cart, and the util. One test
 * puts a single milk in the active cart and checks the returned "did you forget" products, their
 * order and their 1-based positions. The other checks that an empty cart yields Empty. Every field
 * is created per test instance, so each test gets its own started server, which @After stops.
 */
package com.taltelin.mobile.productrecommendations.util

import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.store.model.FacilityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** "Did you forget": the catalog's products related to what the cart holds, and not in it. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsUtilTest {

    /**
     * The server starts when the class is constructed, which happens once per test, before the
     * Retrofit setup below reads its URL.
     */
    private val backEnd = BackEndStandIn.start()

    /**
     * One Retrofit instance, with the error-handling call adapter and Gson conversion, serves all
     * three endpoints created below.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * This same CartHelper instance is handed to RecommendationsUtil, so the test and the util
     * share one cart client.
     */
    private val cartHelper = CartHelper(retrofit.create(CartRetrofitEndPoint::class.java))

    private val recommendations = RecommendationsUtil(
        retrofit.create(RecommendationsEndPoint::class.java),
        cartHelper,
        EnrichedProductFetcher(EnrichedProductCatalogModule().providesProductCatalogApi(retrofit), BaseInclusionsAdapter()),
        Banners.FRYS
    )

    /**
     * The pickup modality passed to getDidYouForget in both tests.
     */
    private val pickup = Modality(
        id = "pickup", createdDate = 1L, modalityType = ModalityType.PICKUP,
        destination = Destination("66000123", null, Location(33.5, -112.0)),
        fallbackFulfillment = "66000123", fallbackDestination = null, distance = 1.0,
        storeDetails = StoreDetails(
            "66000123", "FRYS", "FRYS", null, "660", "00123", "Taltelin Camelback", Location(33.5, -112.0), FacilityType.I
        ),
        isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
    )

    @After
    fun stop() = backEnd.stop()

    @Test
    fun theCartsDairyBringsTheOtherDairyProductsInTheServicesOrder() {
        val milk = CartProduct(EnrichedProduct("0001111041700", "Taltelin 2% Reduced Fat Milk 1 gal")).apply {
            setCartQuantity(1, ModalityType.PICKUP)
        }
        runBlocking { cartHelper.addOrUpdateProductToCart(milk, "00123", "660", BasketType.FULFILLABLE, ModalityType.PICKUP) }
        // Checking the cart line first means a failure here points at the cart call, not at the
        // recommendations.
        assertEquals(listOf("0001111041700 1 PICKUP"), backEnd.cartLines("ACTIVE"))

        // The cast throws ClassCastException if the result is anything but Items.
        val found = runBlocking { recommendations.getDidYouForget(pickup, false) } as DidYouForgetWrapper.Items

        // Three dairy products in the service's order; the milk already in the cart is not among
        // them.
        assertEquals(
            listOf("0001111041600", "0004138711234", "0001111060900"),
            found.didYouForgetItemList.map { it.product.upc }
        )
        // Positions start at 1 and follow list order.
        assertEquals(listOf(1, 2, 3), found.didYouForgetItemList.map { it.position })
        // The first item must carry its catalog title, not only its UPC.
        assertEquals("Taltelin Whole Milk 1 gal", found.didYouForgetItemList.first().product.title)
    }

    @Test
    fun anEmptyCartBringsNothing() {
        // Nothing is added to the cart in this test, so the server's cart has no lines.
        assertTrue(runBlocking { recommendations.getDidYouForget(pickup, false) } is DidYouForgetWrapper.Empty)
    }
}

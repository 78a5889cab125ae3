/*
 * Calls SbgCheckoutManager directly with a fixed three-line bag against the back end. It prices
 * the bag once, tries it once with a quantity limit set so the register refuses it, and once hands
 * it to a self-checkout. Each request carries its own session id along with the loyalty card
 * number.
 */
package com.taltelin.mobile.esbg

import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.domain.Barcode
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceRequest
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCORequest
import com.taltelin.mobile.checkout.domain.PosPriceInfo
import com.taltelin.mobile.checkout.domain.PosSubOrderItem
import com.taltelin.mobile.esbg.model.SbgCheckoutManager
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The scan-bag-go bag is priced by the store's register, or handed to a self-checkout. */
@RunWith(RobolectricTestRunner::class)
class SbgCheckoutTest {

    private val backEnd = BackEndStandIn.start()
    private val service = Retrofit.Builder()
        .baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CheckoutService::class.java)
    private val checkout = SbgCheckoutManager(service, RuntimeEnvironment.getApplication(), Banners.FRYS)

    /**
     * Two milks at 2.99 sale and 3.59 regular, one eggs at 2.79, and 2.0 units of apples sold by
     * weight at 1.99.
     */
    private val bag = listOf(
        PosSubOrderItem("Whole milk", "Dairy", PosPriceInfo("2.99", "3.59"), 2.0, "0001111041600", Barcode("001111041600")),
        PosSubOrderItem("Eggs", "Dairy", PosPriceInfo(null, "2.79"), 1.0, "0001111060900", Barcode("001111060900")),
        PosSubOrderItem("Gala Apples", "Produce", PosPriceInfo(null, "1.99"), 2.0, "0000000004133", Barcode("4133"), isByWeight = true)
    )

    @After
    fun stop() = backEnd.stop()

    @Test
    fun theBagIsPricedWithItsDiscountsAndTax() = runBlocking {
        val result = checkout.getSbgFinalPriceForBag(InstorePosFinalPriceRequest(bag, "session-1", "49000012345"))

        val priced = (result as ScanBagGoCheckoutResult.FinalPriceSuccess).response
        // 13.95 is 2 × 3.59 + 2.79 + 2 × 1.99, and the discounts are 2 × (3.59 − 2.99) = 1.20.
        // With the 1.10 tax, 13.95 − 1.20 + 1.10 = 13.85.
        assertEquals("13.95", priced.subTotal)
        assertEquals("1.20", priced.totalDiscounts)
        assertEquals("1.10", priced.taxAmount)
        assertEquals("13.85", priced.totalOrderAmount)
        // One item a unit: the milk twice, the weighed apples once.
        assertEquals(listOf("2.99", "2.99", "2.79", "3.98"), priced.orderedItems.map { it.price })
    }

    @Test
    fun aBagOverTheStoresLimitNamesTheItem() = runBlocking {
        // A limit of one milk, while the bag holds two.
        backEnd.limitQuantity("0001111041600", 1)

        val result = checkout.getSbgFinalPriceForBag(InstorePosFinalPriceRequest(bag, "session-2", "49000012345"))

        val error = result as ScanBagGoCheckoutResult.MaxQuantityError
        // The error names only the item over its limit, by its UPC.
        assertEquals(listOf("0001111041600"), error.items.map { it.id })
    }

    @Test
    fun theBagGoesToTheScannedSelfCheckout() = runBlocking {
        val result = checkout.transferOrderToSCO(InstorePosTransferSCORequest(bag, "session-3", "49000012345", "SCO-02"))

        assertTrue(result is ScanBagGoCheckoutResult.TransferToScoSuccess)
        // The back end records which session went to SCO-02.
        assertEquals("session-3", backEnd.posTransfer("SCO-02"))
    }
}

/*
 * Builds a SubmitOrder analytics event with buildForSbg from one bag line, then checks how the
 * identifiers are normalised and how the line's quantity and prices are reported.
 */
package com.taltelin.mobile.esbg

import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.buildForSbg
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** A scan-bag-go order is reported as an in-store order of the bag's lines at their bag quantities. */
class SbgAnalyticsTransformTest {

    @Test
    fun aSbgOrderReportsItsBagLinesInStore() {
        val milk = EnrichedProduct(upc = "0001111041700", title = "Milk", regularPrice = BigDecimal("3.00"), promoPrice = BigDecimal("2.50"))
        // The bag line's unique UPC carries a suffix, but the reported product must use the plain
        // product UPC.
        val line = SbgEnrichedProduct(product = milk, productUniqueUpc = "0001111041700-1", productQuantityInBag = 3)

        val order = SubmitOrder.buildForSbg(
            AppPageName.CheckoutSbgReview, SubmitOrder.PaymentMethod.CreditCard, " ORDER-9 ", 0.42, listOf(line), "Bag-7"
        )

        assertEquals(SubmitOrder.FulfillmentMethod.InStore, order.fulfillmentMethod)
        // Order number and bag id are trimmed and lower-cased: " ORDER-9 " becomes order-9 and
        // Bag-7 becomes bag-7.
        assertEquals("order-9", order.orderNumber)
        assertEquals("bag-7", order.bagID)
        val product = order.products.single()
        assertEquals("0001111041700", product.upc)
        assertEquals(3, product.quantity)
        assertEquals(SubmitOrderProduct.ProductModalitySelected.InStore, product.productModalitySelected)
        // Sale price covers the whole line: the 2.50 promo price times the 3 in the bag gives 7.5.
        // The regular price stays at the single-unit 3.00.
        assertEquals(7.5, product.salePrice!!, 0.001)
        assertEquals(3.0, product.regularPrice!!, 0.001)
    }
}

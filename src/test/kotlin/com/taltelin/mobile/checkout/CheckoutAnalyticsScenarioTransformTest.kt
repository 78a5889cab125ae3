/*
 * Checks that buildForCheckout turns a ClickListCheckout session, together with its cart lines,
 * into SubmitOrder and ModifyOrder analytics events. The helpers build a checkout whose modality
 * decides the event's fulfillment method. They also build a CreateOrderResponse with order number
 * 80001 and the given adjustments. Cart items are made with a single price and an EBT flag. Tax,
 * fees, promotions, delivery service and shipping options in the events are all read from these
 * inputs.
 */
package com.taltelin.mobile.checkout

import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.analytics.transform.buildForCheckout
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.QuoteItem
import com.taltelin.mobile.checkout.domain.QuoteOption
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.store.model.FacilityType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The checkout's submit- and modify-order events, read from the checkout session and its cart lines. */
class CheckoutAnalyticsScenarioTransformTest {

    /**
     * The UPC also serves as the title, and the quantity is set only under the given modality.
     */
    private fun line(upc: String, price: String, quantity: Int, ebt: Boolean, modality: ModalityType) =
        CartItem(EnrichedProduct(upc, upc, BigDecimal(price)).apply { isEbtItem = ebt })
            .apply { setCartQuantity(quantity, modality) }

    /**
     * Every checkout uses the same store, 660/00001 on the frys banner; only the modality type
     * differs.
     */
    private fun checkout(modality: ModalityType) = ClickListCheckout().apply {
        val store = StoreDetails(null, "frys", null, null, "660", "00001", "Camelback", null, FacilityType.I)
        setCheckoutModality(Modality("m", 0, modality, null, "", null, 0.0, store, true, true, true))
    }

    private fun created(vararg adjustments: OrderAdjustment) = CreateOrderResponse(
        "80001", adjustments.toList(), false, null, null, 10.0, 12.0, null, null, null, emptyList()
    )

    /**
     * The name is passed twice, and the tests read it back as the promo code.
     */
    private fun adjustment(type: OrderAdjustmentType, amount: Double, name: String) =
        OrderAdjustment(type, amount, name, null, name, false)

    @Test
    fun aPlacedDeliveryOrderReportsItsTaxFeesPromotionsPaymentAndDeliverer() {
        val session = checkout(ModalityType.DELIVERY).apply {
            setInstacartOrder(true)
            // With the EBT card selected, the event's payment method is Ebt even though only
            // CreditCard is passed as available.
            setSelectedCardId(ClickListCheckout.EBT_CARD_ID)
            setCreateOrderResponse(
                created(
                    adjustment(OrderAdjustmentType.TAX, 1.25, "Tax"),
                    adjustment(OrderAdjustmentType.FEE, 3.95, "Delivery fee"),
                    adjustment(OrderAdjustmentType.PROMO, -2.0, "SAVE2")
                )
            )
        }
        val milk = line("0001111041700", "3.49", 2, ebt = true, ModalityType.DELIVERY)

        val event = SubmitOrder.buildForCheckout(session, listOf(SubmitOrder.PaymentMethod.CreditCard), listOf(milk), "cart-1")

        assertEquals("80001", event.orderNumber)
        assertEquals(SubmitOrder.FulfillmentMethod.Delivery, event.fulfillmentMethod)
        assertEquals(SubmitOrder.PaymentMethod.Ebt, event.paymentMethod)
        assertEquals(1.25, event.taxAmount, 0.0)
        assertEquals(3.95, event.serviceFees!!, 0.0)
        assertEquals(listOf("SAVE2"), event.promoCode)
        // The PROMO adjustment of −2.0 is reported as savings of 2.0 under the code "SAVE2". The
        // TAX and FEE adjustments become the tax amount and service fees.
        assertEquals(2.0, event.promoCodeSavings!!, 0.0)
        assertEquals("instacart", event.deliveryService)
        // The available methods passed in are reported as lowercase text, here "credit card".
        assertEquals(listOf("credit card"), event.paymentMethodsAvailable)
        // A delivery order has no shipping options, so each product gets an empty list, not null.
        assertEquals(emptyList<String>(), event.products.single().shippingOptions)
    }

    @Test
    fun aShipOrderNamesTheShippingOptionsCarryingEachProduct() {
        val option = QuoteOption("o1", 5, "USD 4.99", null, "2 days", "STD", "Standard", null)
        val session = checkout(ModalityType.SHIP).apply {
            shippingOptions = listOf(
                ShipQuoteOptionWrapper(option, items = Items(listOf(QuoteItem(1, "0004138711234", null))))
            )
        }
        val oatMilk = line("0004138711234", "4.99", 1, ebt = false, ModalityType.SHIP)
        val bread = line("0001111009876", "1.99", 1, ebt = false, ModalityType.SHIP)

        val event = SubmitOrder.buildForCheckout(session, emptyList(), listOf(oatMilk, bread), "cart-1")

        // The quote item names only the oat milk UPC, so only it carries the option's name
        // "Standard" and the bread gets an empty list.
        assertEquals(listOf(listOf("Standard"), emptyList()), event.products.map { it.shippingOptions })
        assertNull(event.deliveryService)
        // Without the Instacart flag or any PROMO adjustment, both fields stay null rather than
        // empty.
        assertNull(event.promoCode)
    }

    @Test
    fun aModifiedOrderTotalsAllItsItemsAndReportsNoShippingFee() {
        val session = checkout(ModalityType.PICKUP).apply { setCreateOrderResponse(created()) }
        val milk = line("0001111041700", "3.49", 2, ebt = true, ModalityType.PICKUP)
        val bread = line("0001111009876", "1.99", 1, ebt = false, ModalityType.PICKUP)

        val event = ModifyOrder.buildForCheckout("cart-1", session, listOf(milk, bread))

        assertEquals("80001", event.orderNumber)
        assertEquals(ModifyOrder.FulfillmentMethod.Pickup, event.fulfillmentMethod)
        assertEquals(0.0, event.shippingFees!!, 0.0)
        // The total covers every item: 2 × 3.49 + 1 × 1.99 = 8.97. The small tolerance absorbs
        // double rounding.
        assertEquals(8.97, event.amountTotal!!, 1e-9)
        assertEquals(2, event.products.size)
    }
}

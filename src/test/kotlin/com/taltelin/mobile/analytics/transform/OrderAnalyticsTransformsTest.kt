package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.transforms.modifyOrderAnalyticProduct
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The transforms of placed orders, carts and ids into modify, cancel and submit order events. */
class OrderAnalyticsTransformsTest {

    private val milk = OrderItem("111", "Whole Milk", "p1", 5, 2.5, true, null, "222")

    @Test
    fun aLoweredQuantityIsReportedAsANegativeDeltaAndAmountWithTheModifiedSubstitute() {
        val modified = OrderItem("111", "Whole Milk", "p1", 2, 2.5, true, null, "333")

        val product = milk.modifyOrderAnalyticProduct(purchase(PurchaseType.Pickup, false, milk), modified)!!

        assertEquals(-3, product.delta)
        assertEquals(-7.5, product.totalAmount, 0.0)
        assertEquals("whole milk", product.customerProductId)
        assertEquals("333", product.substitute)
    }

    @Test
    fun anUnchangedQuantityIsNoProduct() {
        val modified = OrderItem("111", "Whole Milk", "p1", 5, 2.5, false, "ripe", null)

        assertNull(milk.modifyOrderAnalyticProduct(purchase(PurchaseType.Pickup, false, milk), modified))
    }

    @Test
    fun aCancelledLineIsReportedAsRemovedWhole() {
        val product = milk.modifyOrderAnalyticProduct(purchase(PurchaseType.Pickup, false, milk), null, cancelOrder = true)!!

        assertEquals(-5, product.delta)
        assertEquals(-12.5, product.totalAmount, 0.0)
        assertEquals("222", product.substitute)
    }

    @Test
    fun cancellingAnInstacartOrderReportsEachLineAtItsOrderedAmountAsADelivery() {
        val order = purchase(
            PurchaseType.Instacart,
            ebt = true,
            OrderItem("111", "Milk", "p1", 3, 2.5, true, null, null)
        )

        val event = ModifyOrder.buildForCancelOrder("BASKET", order)

        assertEquals(ModifyOrder.ComponentName.OrderDetails, event.componentName)
        assertEquals(ModifyOrder.ModificationType.CancelOrder, event.modificationType)
        assertEquals(AppPageName.MypurchasesPendingOrderdetails, event.pageName)
        assertEquals(ModifyOrder.FulfillmentMethod.Delivery, event.fulfillmentMethod)
        assertEquals("ebt", event.paymentMethod)
        assertEquals("ORDER-7", event.orderNumber)
        assertEquals(
            listOf(ModifyOrderProduct("111", 3, 7.5, ModifyOrderProduct.ProductModalitySelected.Delivery, 2.5)),
            event.products
        )
    }

    @Test
    fun modifyingAPickupOrderReportsTheNewCartAtEachLinesPromotionalPrice() {
        val product = EnrichedProduct("222", "Bread", BigDecimal("4.00"), BigDecimal("3.00"))
        val line = CartItem(product).apply { setCartQuantity(2, ModalityType.PICKUP) }

        val event = ModifyOrder.buildForModifyOrder("BASKET", listOf(line), purchase(PurchaseType.Pickup, ebt = false))

        assertEquals(ModifyOrder.ModificationType.UpdateOrder, event.modificationType)
        assertEquals(AppPageName.ModifyorderPayment, event.pageName)
        assertEquals(ModifyOrder.FulfillmentMethod.Pickup, event.fulfillmentMethod)
        assertEquals("credit card", event.paymentMethod)
        assertEquals(
            listOf(ModifyOrderProduct("222", 2, 6.0, ModifyOrderProduct.ProductModalitySelected.Pickup, 4.0)),
            event.products
        )
    }

    @Test
    fun aSubmittedProductWithoutGivenPricesTakesTheProductsLinePriceAndRegularPrice() {
        val product = EnrichedProduct("333", "Eggs", BigDecimal("5.00"), BigDecimal("4.50"))

        val submitted = product.toSubmitOrderProduct(ModalityType.IN_STORE, 2, null, null, null)

        assertEquals(
            SubmitOrderProduct("333", 2, SubmitOrderProduct.ProductModalitySelected.InStore, 9.0, 5.0, emptyList()),
            submitted
        )
    }

    @Test
    fun analyticsIdsAreReportedTrimmedAndInLowerCase() {
        assertEquals("ab12-cd", " AB12-cd ".getAnalyticsOrderID())
    }

    private fun purchase(type: PurchaseType, ebt: Boolean, vararg items: OrderItem) = PurchaseDetails(
        orderDetailedSummary = OrderDetailedSummary(
            orderNumber = "ORDER-7",
            status = OrderStatus.IN_PROGRESS,
            creationDate = "2026-01-02",
            purchaseType = type,
            pickupDate = null,
            pickupBeginTime = null,
            pickupEndTime = null,
            zuluBeginDateTime = null,
            zuluEndDateTime = null,
            grandTotal = 0.0,
            storeId = null,
            storeDetails = null,
            deliveryAddress = null,
            itemsCount = items.size,
            lineSubTotal = 0.0,
            serviceCharge = 0.0,
            discountedServiceCharge = 0.0,
            modifiableUntil = null,
            discount = 0.0,
            version = "1",
            kcpOrderId = "K1",
            taxTotal = 0.0,
            isInstacartOrder = false,
            hasPendingRefund = false,
            isCheckoutV2Order = true
        ),
        modifiableUntilStoreDate = null,
        modifiableUntilStoreTime = null,
        isModifiable = true,
        isCancelable = true,
        orderItems = items.toList(),
        divisionNumber = "014",
        storeNumber = "00123",
        banner = "frys",
        substitutionAllowedForAllItems = true,
        products = emptyMap(),
        shippingInfo = null,
        shipmentsList = emptyList(),
        productAmountToBeRefunded = 0.0,
        taxAmountToBeRefunded = 0.0,
        cancelledItems = emptyList(),
        hasEbtPaymentMethod = ebt,
        subStatus = null,
        storeFeatures = null
    )
}

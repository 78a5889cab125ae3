package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a changed order line becomes the product of a modify-order event. */
class ModifyOrderProductTransformTest {

    private val original = OrderItem("111", "Whole Milk", "p1", 5, 2.5, true, null, "222")

    @Test
    fun aLoweredQuantityIsReportedAsANegativeDeltaAndAmountWithTheModifiedSubstitute() {
        val modified = OrderItem("111", "Whole Milk", "p1", 2, 2.5, true, null, "333")

        val product = original.modifyOrderAnalyticProduct(order, modified)!!

        assertEquals(-3, product.delta)
        assertEquals(-7.5, product.totalAmount, 0.0)
        assertEquals("whole milk", product.customerProductId)
        assertEquals("333", product.substitute)
    }

    @Test
    fun anUnchangedQuantityIsNoProduct() {
        val modified = OrderItem("111", "Whole Milk", "p1", 5, 2.5, false, "ripe", null)

        assertNull(original.modifyOrderAnalyticProduct(order, modified))
    }

    @Test
    fun aCancelledLineIsReportedAsRemovedWhole() {
        val product = original.modifyOrderAnalyticProduct(order, null, cancelOrder = true)!!

        assertEquals(-5, product.delta)
        assertEquals(-12.5, product.totalAmount, 0.0)
        assertEquals("222", product.substitute)
    }

    private val order = PurchaseDetails(
        orderDetailedSummary = OrderDetailedSummary(
            "ORDER-1", OrderStatus.IN_PROGRESS, "2026-01-02", PurchaseType.Pickup,
            null, null, null, null, null, 0.0, null, null, null, 1, 0.0, 0.0, 0.0, null, 0.0,
            "1", "K1", 0.0, false, false, true
        ),
        modifiableUntilStoreDate = null,
        modifiableUntilStoreTime = null,
        isModifiable = true,
        isCancelable = true,
        orderItems = listOf(original),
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
        hasEbtPaymentMethod = false,
        subStatus = null,
        storeFeatures = null
    )
}

package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

/**
 * One placed order with its lines, as the purchase-details screen and the order's analytics
 * read it.
 *
 * @property orderDetailedSummary when, where and for how much the order is fulfilled
 * @property modifiableUntilStoreDate the last store-local day the order can be changed
 * @property orderItems the ordered lines
 * @property products the catalog products of the lines, by product id
 * @property cancelledItems the lines the store cancelled
 */
data class PurchaseDetails(
    val orderDetailedSummary: OrderDetailedSummary,
    val modifiableUntilStoreDate: LocalDate?,
    val modifiableUntilStoreTime: LocalTime?,
    val isModifiable: Boolean,
    val isCancelable: Boolean,
    val orderItems: List<OrderItem>,
    val divisionNumber: String,
    val storeNumber: String,
    val banner: String,
    val substitutionAllowedForAllItems: Boolean,
    val products: Map<String, EnrichedProduct>,
    val shippingInfo: ShippingInfo?,
    val shipmentsList: List<Shipment>,
    val productAmountToBeRefunded: Double,
    val taxAmountToBeRefunded: Double,
    val cancelledItems: List<OrderItem>,
    val hasEbtPaymentMethod: Boolean,
    val subStatus: DeliverySubStatus?,
    val storeFeatures: StoreFeatures?
) : Serializable {

    val orderSummary: OrderDetailedSummary
        get() = orderDetailedSummary

    val orderNo: String
        get() = orderDetailedSummary.orderNumber

    val status: OrderStatus
        get() = orderDetailedSummary.status

    val purchaseType: PurchaseType
        get() = orderDetailedSummary.purchaseType

    val items: List<OrderItem>
        get() = orderItems

    /** The products' part of the amount to be refunded. */
    val refundSubtotalAmount: Double
        get() = productAmountToBeRefunded

    /** The tax part of the amount to be refunded. */
    val refundTaxAmount: Double
        get() = taxAmountToBeRefunded

    val isPickup: Boolean
        get() = purchaseType.isPickup

    /** True for deliveries, Instacart's included. */
    val isDelivery: Boolean
        get() = purchaseType.isDelivery

    val isShip: Boolean
        get() = purchaseType.isShip

    val isInStore: Boolean
        get() = purchaseType.isInStore

    /** Delivered by Instacart, whether the service marked the order or its purchase type says so. */
    val isInstacart: Boolean
        get() = orderDetailedSummary.isInstacartOrder || purchaseType == PurchaseType.Instacart

    /** The pickup or delivery window. */
    val orderWindow: OrderWindow
        get() = OrderWindow.of(orderDetailedSummary)

    /** The store's address on one line ("street, city, state postal code"), or null without one. */
    val address: String?
        get() = orderDetailedSummary.storeDetails?.let {
            listOfNotNull(it.streetAddress, it.city, listOfNotNull(it.state, it.postalCode).joinToString(" "))
                .filter { part -> part.isNotBlank() }
                .joinToString(", ")
        }
}

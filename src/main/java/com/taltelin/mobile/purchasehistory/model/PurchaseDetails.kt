package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.toggle.Toggles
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
    var orderItems: List<OrderItem>,
    val divisionNumber: String,
    val storeNumber: String,
    val banner: String,
    val substitutionAllowedForAllItems: Boolean,
    var products: Map<String, EnrichedProduct>,
    val shippingInfo: ShippingInfo?,
    val shipmentsList: List<Shipment>,
    val productAmountToBeRefunded: Double,
    val taxAmountToBeRefunded: Double,
    val cancelledItems: List<OrderItem>,
    val hasEbtPaymentMethod: Boolean,
    val subStatus: DeliverySubStatus?,
    val storeFeatures: StoreFeatures?
) : Serializable {

    /** The name the order's store goes by, once its details are fetched. */
    var storeVanityName: String? = null

    /** A purchase of fuel at the store's pumps, which no items can be added from. */
    var isFuel: Boolean = false

    val orderSummary: OrderDetailedSummary
        get() = orderDetailedSummary

    val orderNo: String
        get() = orderDetailedSummary.orderNumber

    val status: OrderStatus
        get() = orderDetailedSummary.status

    val purchaseType: PurchaseType
        get() = orderDetailedSummary.purchaseType

    var items: List<OrderItem>
        get() = orderItems
        set(value) {
            orderItems = value
        }

    /** The products' part of the amount to be refunded. */
    val refundSubtotalAmount: Double
        get() = productAmountToBeRefunded

    /** The tax part of the amount to be refunded. */
    val refundTaxAmount: Double
        get() = taxAmountToBeRefunded

    @get:JvmName("isPickupOrder")
    val isPickup: Boolean
        get() = purchaseType.isPickup

    /** True for deliveries, Instacart's included. */
    @get:JvmName("isDeliveryOrder")
    val isDelivery: Boolean
        get() = purchaseType.isDelivery

    @get:JvmName("isShipOrder")
    val isShip: Boolean
        get() = purchaseType.isShip

    @get:JvmName("isInStoreOrder")
    val isInStore: Boolean
        get() = purchaseType.isInStore

    fun isPickup(): Boolean = isPickup

    fun isDelivery(): Boolean = isDelivery

    fun isShip(): Boolean = isShip

    fun isInStore(): Boolean = isInStore

    @JvmName("purchaseTypeOf")
    fun getPurchaseType(): PurchaseType = purchaseType

    /** Whether the shopper can still change the order. */
    val modifiable: Boolean
        get() = isModifiable

    /** Whether the shopper can still cancel the order. */
    val cancelable: Boolean
        get() = isCancelable

    /** Placed through the second checkout. */
    fun isCheckoutV2(): Boolean = orderDetailedSummary.isCheckoutV2Order

    /**
     * Whether the order can be changed; a second-checkout order on the same terms as the others,
     * as no toggle holds it back.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isCheckoutV2Modifiable(toggles: Toggles): Boolean = isModifiable

    /** How far a shopper has got with a delivery. */
    val deliverySubStatus: DeliverySubStatus?
        get() = subStatus

    /** A refund of part of the order is being worked on. */
    val hasPendingRefund: Boolean
        get() = orderDetailedSummary.hasPendingRefund

    /** A completed order whose items can still be returned for a refund: none refunded yet. */
    val refundEnabled: Boolean
        get() = !hasPendingRefund && productAmountToBeRefunded == 0.0 && orderItems.isNotEmpty()

    /** Where the order is fulfilled: the store's name for pickups, the address otherwise. */
    val locationDisplayText: String?
        get() = if (isDelivery || isShip) {
            (orderDetailedSummary.deliveryAddress ?: shippingInfo?.shippingAddress)?.let { it.streetAddress }
        } else {
            address
        }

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

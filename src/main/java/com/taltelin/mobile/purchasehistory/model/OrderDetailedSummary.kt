package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.store.model.Address
import java.io.Serializable
import com.taltelin.mobile.purchasehistory.model.toOrderSummary as summaryOf

/**
 * The summary of one order as its details screen shows it: when and where it is fulfilled and
 * what it costs.
 *
 * @property orderNumber the order's number
 * @property pickupDate the pickup or delivery date, as the service gives it (yyyy-MM-dd)
 * @property pickupBeginTime the start of the pickup or delivery window (HH:mm)
 * @property storeId the store's division followed by its store number
 * @property contactInformation who to reach about the order, when the service sends it
 */
data class OrderDetailedSummary(
    val orderNumber: String,
    val status: OrderStatus,
    val creationDate: String,
    val purchaseType: PurchaseType,
    val pickupDate: String?,
    val pickupBeginTime: String?,
    val pickupEndTime: String?,
    val zuluBeginDateTime: String?,
    val zuluEndDateTime: String?,
    val grandTotal: Double,
    val storeId: String,
    val storeDetails: Address?,
    val deliveryAddress: Address?,
    val itemsCount: Int,
    val lineSubTotal: Double,
    val serviceCharge: Double,
    val discountedServiceCharge: Double,
    val modifiableUntil: String?,
    val discount: Double,
    val version: String,
    val kcpOrderId: String,
    val taxTotal: Double,
    val isInstacartOrder: Boolean,
    val hasPendingRefund: Boolean,
    val isCheckoutV2Order: Boolean,
    val contactInformation: ContactInformation? = null
) : Serializable {

    /** The order's number, under the name the purchase-history list uses. */
    val orderNo: String
        get() = orderNumber

    /** Where the order is fulfilled: the delivery address, else the store's. */
    val address: Address?
        get() = deliveryAddress ?: storeDetails

    /** This summary as the purchase-history list shows it. */
    fun toOrderSummary(): OrderSummary = summaryOf()
}

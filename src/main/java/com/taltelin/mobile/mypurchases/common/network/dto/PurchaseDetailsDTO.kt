/*
 * Carries one order's detail fields in their raw form, with date and time strings and many
 * nullable lists, flags and identifiers, and turns them into a PurchaseDetails model through
 * toPurchaseDetails. Order-level totals, pickup times, addresses and identifiers go into a nested
 * OrderDetailedSummary. Item lists, refund amounts, store identifiers and flags sit at the top
 * level of PurchaseDetails. Only storeDetails can be reassigned after construction, and the
 * mapping reads whatever it holds at the moment of the call.
 */
package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.extensions.parseLocalDateOrNull
import com.taltelin.mobile.components.extensions.parseLocalTimeOrNull
import com.taltelin.mobile.purchasehistory.model.DeliverySubStatus
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.Shipment
import com.taltelin.mobile.purchasehistory.model.ShippingInfo
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.store.model.Address

/**
 * Non-null properties such as orderNo, status, version and kcpOrderId must always be supplied,
 * while the nullable ones may be absent. The overlapping flags modifiable and isModifiable are
 * both kept, so either one can mark the order modifiable. Dates and times stay strings here, and
 * only the two modifiableUntilStore values are converted during mapping.
 */
class PurchaseDetailsDTO(
    val orderNo: String,
    val status: OrderStatus,
    val creationDate: String,
    val purchaseType: PurchaseType,
    val grandTotal: Double,
    val itemsCount: Int,
    val lineSubTotal: Double,
    val serviceCharge: Double,
    val discountedServiceCharge: Double,
    val discount: Double,
    val items: ArrayList<OrderItem>?,
    val products: Map<String, EnrichedProduct>?,
    val storeId: String?,
    val pickupDate: String?,
    val pickupBeginTime: String?,
    val pickupEndTime: String?,
    val zuluBeginDateTime: String?,
    val zuluEndDateTime: String?,
    val modifiableUntil: String?,
    var storeDetails: Address?,
    val deliveryAddress:Address?,
    val contactInfo: ContactInformation?,
    val version: String,
    val kcpOrderId: String,
    val taxTotal: Double,
    val isInstacartOrder: Boolean,
    val hasPendingRefund: Boolean,
    val productAmountToBeRefunded: Double,
    val taxAmountToBeRefunded: Double,
    val modifiable: Boolean?,
    val isModifiable: Boolean?,
    val isCheckoutV2: Boolean,
    val hasEbtPaymentMethod: Boolean?,


    val cancelable: Boolean?,
    val substitutionAllowedForAllItems: Boolean?,
    val divisionNumber: String?,
    val storeNumber: String?,
    val banner: String?,
    val shippingInfo: ShippingInfo?,
    val shipmentsList: List<Shipment>?,

    val cancelledItems: List<OrderItem>?,
    val subStatus: DeliverySubStatus?,
    val storeFeatures: StoreFeatures?,
    val modifiableUntilStoreDate: String?,
    val modifiableUntilStoreTime: String?

) {
  // Builds a new PurchaseDetails on each call without changing this object. Null lists and maps
  // become empty ones: items and cancelledItems become a new ArrayList, products an empty map and
  // shipmentsList an empty list. Null storeId, divisionNumber, storeNumber and banner become empty
  // strings, and null cancelable, substitutionAllowedForAllItems and hasEbtPaymentMethod become
  // false. Non-null lists and maps are passed by reference, so the model shares them with this
  // object.
  fun toPurchaseDetails(): PurchaseDetails {
        // isModifiable is true when either flag is true, and null counts as false. For example,
        // modifiable = null with isModifiable = true gives true, while both null, or both false,
        // gives false. The pickup and zulu strings, modifiableUntil, the addresses, contactInfo,
        // shippingInfo, subStatus and storeFeatures keep their nullability and are passed
        // unchanged.
        return PurchaseDetails(
            orderDetailedSummary = OrderDetailedSummary(
                orderNumber = orderNo,
                status = status,
                creationDate =  creationDate,
                purchaseType = purchaseType,
                pickupDate = pickupDate,
                pickupBeginTime = pickupBeginTime,
                pickupEndTime = pickupEndTime,
                zuluBeginDateTime = zuluBeginDateTime,
                zuluEndDateTime = zuluEndDateTime,
                grandTotal = grandTotal,
                storeId = storeId.orEmpty(),
                storeDetails = storeDetails,
                deliveryAddress = deliveryAddress,
                contactInformation = contactInfo,
                itemsCount = itemsCount,
                lineSubTotal = lineSubTotal,
                serviceCharge = serviceCharge,
                discountedServiceCharge = discountedServiceCharge,
                modifiableUntil = modifiableUntil,
                discount = discount,
                version = version,
                kcpOrderId = kcpOrderId,
                taxTotal = taxTotal,
                isInstacartOrder = isInstacartOrder,
                hasPendingRefund = hasPendingRefund,
                isCheckoutV2Order = isCheckoutV2),
            modifiableUntilStoreDate = modifiableUntilStoreDate.parseLocalDateOrNull(),
            modifiableUntilStoreTime = modifiableUntilStoreTime.parseLocalTimeOrNull(),
            isModifiable = modifiable == true || isModifiable == true,
            isCancelable = cancelable ?: false,
            orderItems = items ?: ArrayList(),
            divisionNumber = divisionNumber ?: "",
            storeNumber = storeNumber ?: "",
            banner = banner ?: "",
            substitutionAllowedForAllItems = substitutionAllowedForAllItems ?: false,
            products = products ?: mapOf(),
            shippingInfo = shippingInfo,
            shipmentsList = shipmentsList ?: listOf(),
            productAmountToBeRefunded = productAmountToBeRefunded,
            taxAmountToBeRefunded = taxAmountToBeRefunded,
            cancelledItems = cancelledItems ?: ArrayList(),
            hasEbtPaymentMethod = hasEbtPaymentMethod ?: false,
            subStatus = subStatus,
            storeFeatures = storeFeatures
        )
    }
}

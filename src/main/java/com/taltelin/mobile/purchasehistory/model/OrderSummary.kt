package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import kotlinx.parcelize.Parcelize

/**
 * One order or receipt in the user's purchase history.
 *
 * @property orderNo the order's number, or the receipt's transaction id
 * @property creationDate when the order was placed, as the service gives it
 * @property pickupDate the pickup or delivery date, for pending orders
 * @property storeId the store's division followed by its store number
 * @property receiptSummaryInfo where a receipt comes from, for receipts
 * @property storeVanityName the store's name, once known
 */
@Parcelize
data class OrderSummary(
    val orderNo: String,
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
    val receiptSummaryInfo: ReceiptSummaryInfo?,
    val isCheckoutV2: Boolean,
    val storeVanityName: String?
) : Parcelable {

    /** The name of the purchase type. */
    @get:StringRes
    val purchaseTypeDisplayRes: Int
        get() = purchaseType.displayTextRes

    /** Instacart deliveries carry a callout of their own in place of the status text. */
    val shouldShowDeliveryCallout: Boolean
        get() = purchaseType == PurchaseType.Instacart

    /** The colour of a past purchase's status: negative when canceled. */
    @get:AttrRes
    val pastStatusTextColorRes: Int
        get() = if (status == OrderStatus.CANCELED) R.attr.inkNegative else R.attr.inkSubdued

    /** The icon of a past purchase: that of its purchase type. */
    @get:DrawableRes
    val pastIconRes: Int
        get() = purchaseType.iconRes
}

/**
 * Missing pickup and zulu times become empty strings, and both null arguments are always passed
 * unset here.
 */
fun OrderDetailedSummary.toOrderSummary(): OrderSummary =
    OrderSummary(
        orderNo,
        status,
        creationDate,
        purchaseType,
        pickupDate ?: "",
        pickupBeginTime ?: "",
        pickupEndTime ?: "",
        zuluBeginDateTime ?: "",
        zuluEndDateTime ?: "",
        grandTotal,
        storeId,
        null,
        isCheckoutV2Order,
        null,
    )

/*
 * Maps a PurchaseDetails to an OrderState, but only for pending orders of pickup, delivery,
 * Instacart or ship type, and returns null for everything else. Pickup states come from the order
 * window and from the check-in progress that CheckInPreferences stores per order number. Delivery
 * and Instacart states come from the delivery sub-status. Ship states come from delivered and
 * shipped item counts. Toggles only take part through the checkout V2 modifiable check.
 */
package com.taltelin.mobile.mypurchases.common.model.orderstate

import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.checkin.utils.isCheckInEnabled
import com.taltelin.mobile.purchasehistory.model.CheckInState
import com.taltelin.mobile.purchasehistory.model.DeliverySubStatus
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.itemsDelivered
import com.taltelin.mobile.purchasehistory.model.itemsShipped
import com.taltelin.mobile.toggle.Toggles

import javax.inject.Inject

class OrderStateMapper @Inject constructor(
    private val checkInPrefs: CheckInPreferences,
    private val toggles: Toggles
) {

    /**
     * A non-pending status returns null before the purchase type is looked at, so completed or
     * cancelled orders never get a state.
     */
    fun fromPurchaseDetails(details: PurchaseDetails) =
        if (!details.status.isPending()) null
        else when (details.purchaseType) {
            PurchaseType.Pickup -> getPickupState(details)
            PurchaseType.Delivery, PurchaseType.Instacart -> getDeliveryState(details)
            PurchaseType.Ship -> getShipState(details)
            else -> null
        }

    private fun getPickupState(details: PurchaseDetails) =
        when {
            // Branch order matters: an order inside its window is Ready even if it could still be
            // modified.
            details.orderWindow.isInWindow -> OrderState.Pickup.Ready(
                getReadyCheckInState(details),
                checkInSpot = checkInPrefs.getCheckInSpot(details.orderNo)
            )
            // When the store date is null, the modifiable deadline falls back to the day before
            // the window.
            details.isCheckoutV2Modifiable(toggles) -> OrderState.Pickup.Placed(
                checkInState = if (isCheckInEnabled(details)) CheckInState.Available
                else CheckInState.Unavailable,
                modifiableUntilDate = details.modifiableUntilStoreDate
                    ?: details.orderWindow.dayBeforeWindowDate,
                modifiableUntilTime = details.modifiableUntilStoreTime
            )
            else -> OrderState.Pickup.InProgress(
                getInProgressCheckInState(details),
                onMyWayAvailableTime = details.orderWindow.onMyWayAvailableTime
            )
        }

    /**
     * Checked-in outranks on-my-way, and with neither recorded the order falls back to plain
     * Available or Unavailable.
     */
    private fun getReadyCheckInState(details: PurchaseDetails) =
        if (checkInPrefs.isAlreadyCheckedIn(details.orderNo))
            CheckInState.Here
        else if (checkInPrefs.isAlreadyOnMyWay(details.orderNo))
            CheckInState.OnMyWay
        else
            getInProgressCheckInState(details)

    private fun getInProgressCheckInState(details: PurchaseDetails) =
        if (isCheckInEnabled(details))
            CheckInState.Available
        else
            CheckInState.Unavailable

    private fun getDeliveryState(details: PurchaseDetails): OrderState.Delivery =
        when (details.deliverySubStatus) {
            DeliverySubStatus.Acknowledged -> OrderState.Delivery.ShopperSelected
            DeliverySubStatus.Picking -> OrderState.Delivery.ShopperInStore
            DeliverySubStatus.Delivering -> OrderState.Delivery.OutForDelivery
            // A rescheduled order can only be changed when it is modifiable and is not a checkout
            // V2 order.
            DeliverySubStatus.Rescheduled ->
                OrderState.Delivery.Rescheduled(
                    canChange = details.modifiable && details.isCheckoutV2().not(),
                    date = details.orderWindow.windowDisplayText
                )
            else -> {
                // Any sub-status not listed above is Placed only when the checkout V2 modifiable
                // check passes, and otherwise NotModifiable.
                if (details.isCheckoutV2Modifiable(toggles)) {
                    OrderState.Delivery.Placed
                } else {
                    OrderState.Delivery.NotModifiable
                }
            }
        }

    private fun getShipState(details: PurchaseDetails): OrderState.Ship =
        when {
            // Delivered is checked before shipped. With 5 items, 2 delivered and 3 shipped, the
            // result is Delivering(total = 5, delivered = 2).
            details.itemsDelivered > 0 ->
                OrderState.Ship.Delivering(
                    total = details.orderSummary.itemsCount,
                    delivered = details.itemsDelivered
                )
            details.itemsShipped > 0 ->
                OrderState.Ship.Shipping(
                    total = details.orderSummary.itemsCount,
                    shipped = details.itemsShipped
                )
            else -> OrderState.Ship.Preparing(details.orderSummary.itemsCount)
        }
}

package com.taltelin.mobile.purchasehistory.model

import java.time.LocalDate
import java.time.LocalTime

/**
 * Where a pending order stands, as the my purchases screens show it: a pickup, a delivery or a
 * ship order, each with the steps it goes through.
 */
sealed class OrderState {

    /** A pickup order, and whether the customer can check in for it. */
    sealed class Pickup(val checkInState: CheckInState) : OrderState() {

        /**
         * Placed and still modifiable until [displayDate] (and [displayTime], when the store
         * gives one).
         */
        class Placed(
            checkInState: CheckInState,
            modifiableUntilDate: LocalDate,
            modifiableUntilTime: LocalTime?
        ) : Pickup(checkInState) {
            val displayDate: LocalDate = modifiableUntilDate
            val displayTime: LocalTime? = modifiableUntilTime
        }

        /** Being prepared; the customer can say they are on the way from [onMyWayAvailableTime]. */
        class InProgress(
            checkInState: CheckInState,
            val onMyWayAvailableTime: String
        ) : Pickup(checkInState)

        /** Ready to pick up; [checkInSpot] is where the customer said they are waiting, if they did. */
        class Ready(
            checkInState: CheckInState,
            val checkInSpot: String
        ) : Pickup(checkInState)
    }

    /** A delivery order; [modifiable] while the customer can still change it. */
    sealed class Delivery(val modifiable: Boolean) : OrderState() {

        /** Placed and still modifiable. */
        object Placed : Delivery(true)

        /** Placed, and no longer modifiable. */
        object NotModifiable : Delivery(false)

        /** A shopper has taken the order. */
        object ShopperSelected : Delivery(false)

        /** The shopper is picking the items in the store. */
        object ShopperInStore : Delivery(false)

        /** On its way to the customer. */
        object OutForDelivery : Delivery(false)

        /** Moved to the window shown as [displayTime]; it can be changed if [canChange]. */
        class Rescheduled(val canChange: Boolean, date: String) : Delivery(canChange) {
            val displayTime: String = date
        }
    }

    /** A ship order, by how many of its items are on their way. */
    sealed class Ship(val totalItemCount: Int) : OrderState() {

        /** No item has shipped yet. */
        class Preparing(total: Int) : Ship(total)

        /** [shippedItemCount] of the items have shipped. */
        class Shipping(total: Int, shipped: Int) : Ship(total) {
            val shippedItemCount: Int = shipped
        }

        /** [deliveredItemCount] of the items have been delivered. */
        class Delivering(total: Int, delivered: Int) : Ship(total) {
            val deliveredItemCount: Int = delivered
        }
    }
}

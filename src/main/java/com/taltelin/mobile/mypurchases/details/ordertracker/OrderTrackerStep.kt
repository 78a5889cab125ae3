/*
 * Models one row of an order-tracking timeline as a sealed hierarchy of steps for pickup, delivery
 * and ship orders. The constructor takes an OrderTrackerStepState and a last-step flag and derives
 * the icon, background, tint, alpha and connector-line values from them once. Title, sub-status,
 * sub-status arguments and the primary and secondary actions are recomputed on each read by
 * matching on the concrete step class. subStatusExtras follows the same branches as subStatusRes,
 * so a change to one usually needs the matching change in the other.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker

import androidx.annotation.AttrRes
import com.taltelin.mobile.components.extensions.formatHourMinutesAMPM
import com.taltelin.mobile.components.extensions.formatShortMonthDay
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.CheckInState
import java.time.LocalDate
import java.time.LocalTime

/**
 * The private constructor means only the nested classes declared here can create steps.
 */
sealed class OrderTrackerStep private constructor(
    val stepState: OrderTrackerStepState,
    isLastStep: Boolean = false
) {

    /**
     * stepState is a val, so these flags and the derived values below cannot drift out of step
     * with it after construction.
     */
    val isCurrentStep: Boolean = stepState == OrderTrackerStepState.Current

    val isFutureStep: Boolean = stepState == OrderTrackerStepState.Future

    val iconRes: Int = when (stepState) {
        OrderTrackerStepState.Past -> R.drawable.kds_icons_check_mark
        OrderTrackerStepState.Current -> R.drawable.kds_icons_in_progress
        OrderTrackerStepState.Future -> R.drawable.kds_icons_radio_unchecked
    }

    /**
     * A past step gets the "complete" background only when it is the last step. Future steps get
     * NO_RESOURCE, so a reader of this value must treat 0 as no background at all.
     */
    val iconBackgroundRes: Int = when (stepState) {
        OrderTrackerStepState.Past -> when (isLastStep) {
            false -> R.drawable.tracker_past_background
            true -> R.drawable.tracker_complete_background
        }
        OrderTrackerStepState.Current -> R.drawable.tracker_in_progress_background
        OrderTrackerStepState.Future -> NO_RESOURCE
    }

    /**
     * Future steps use the action ink for the icon tint; past and current steps use the surface
     * background colour.
     */
    @AttrRes
    val iconTintColorAttr: Int = when (isFutureStep) {
        false -> R.attr.surfaceBackground
        true -> R.attr.inkAction
    }

    /**
     * Only the current step is fully opaque; past and future steps both draw at 0.4.
     */
    val iconAlpha: Float = when (isCurrentStep) {
        false -> 0.4f
        true -> 1.0f
    }

    /**
     * The connector line is hidden only for last steps, and only the three Completed classes pass
     * true for isLastStep.
     */
    val showDashedLine: Boolean = when (isLastStep) {
        false -> true
        true -> false
    }

    @AttrRes
    val dashedLineTintColorAttr: Int = when (isCurrentStep) {
        false -> R.attr.inkDefault
        true -> R.attr.inkAction
    }

    /**
     * This when has no else branch, so adding a leaf class forces a new case here. All three
     * OrderPlaced classes share one title.
     */
    val titleRes: Int
        get() = when (this) {
            is Pickup.OrderPlaced -> R.string.order_tracker_title_order_placed
            is Pickup.InProgress -> R.string.order_tracker_title_in_progress
            is Pickup.ReadyForPickup -> R.string.order_tracker_title_pickup_ready
            is Pickup.Completed -> R.string.order_tracker_title_pickup_completed

            is Delivery.OrderPlaced -> R.string.order_tracker_title_order_placed
            is Delivery.InProgress -> R.string.order_tracker_title_in_progress
            is Delivery.Completed -> R.string.order_tracker_title_delivery_completed

            is Ship.OrderPlaced -> R.string.order_tracker_title_order_placed
            is Ship.Shipping -> R.string.order_tracker_title_ship_shipping
            is Ship.Delivering -> R.string.order_tracker_title_ship_delivered
            is Ship.Completed -> R.string.order_tracker_title_ship_completed
        }

    /**
     * A null result means the step shows no sub-status line, which is the case for each Completed
     * class.
     */
    val subStatusRes: Int?
        get() = when (this) {
            is Pickup.OrderPlaced -> when (modifyOrderTime) {
                // Without a modify time, the fallback string is chosen, and subStatusExtras then
                // supplies only the date.
                null -> R.string.order_tracker_substatus_pickup_order_placed_fallback
                else -> R.string.order_tracker_substatus_pickup_order_placed
            }

            is Pickup.InProgress -> R.string.order_tracker_substatus_no_longer_modifiable

            is Pickup.ReadyForPickup -> when (checkInState) {
                CheckInState.Unavailable -> R.string.order_tracker_substatus_see_you_soon
                // With check-in available, a future step shows the start-time text; a current or
                // past step shows the on-my-way text.
                CheckInState.Available -> when (stepState.isFuture()) {
                    false -> R.string.order_tracker_substatus_on_my_way_available
                    true -> R.string.order_tracker_substatus_on_my_way_start_time
                }
                CheckInState.OnMyWay -> R.string.order_tracker_substatus_see_you_soon_check_in
                CheckInState.Here -> R.string.order_tracker_substatus_here_in_spot
            }

            is Delivery.InProgress.ShopperSelected -> R.string.order_tracker_substatus_delivery_shopper_selected
            is Delivery.InProgress.ShopperInStore -> R.string.order_tracker_substatus_delivery_shopper_in_store
            is Delivery.InProgress.OutForDelivery -> R.string.order_tracker_substatus_delivery_out_for_delivery
            is Delivery.InProgress.Rescheduled -> R.string.order_tracker_substatus_delivery_rescheduled
            is Delivery.InProgress.NoSubStatus -> R.string.order_tracker_substatus_no_longer_modifiable

            is Ship.OrderPlaced -> R.string.order_tracker_substatus_ship_order_placed
            is Ship.Shipping -> R.string.order_tracker_substatus_ship_shipped
            is Ship.Delivering -> if (hasMarketplaceItems && stepState.isCurrent()) {
                // The marketplace wording needs both marketplace items and a current step. A past
                // Delivering step with marketplace items uses the plain text.
                R.string.order_tracker_substatus_ship_delivered_marketplace
            } else {
                R.string.order_tracker_substatus_ship_delivered
            }

            is Delivery.OrderPlaced -> R.string.order_tracker_substatus_delivery_order_placed
            is Pickup.Completed -> null
            is Delivery.Completed -> null
            is Ship.Completed -> null
        }

    /**
     * Builds the text arguments for the sub-status in display order. For example,
     * Ship.Shipping(totalItemCount = 5, shippedItemCount = 2, ...) gives ["2", "5"]. Counts are
     * turned into strings here, so callers receive only text.
     */
    fun subStatusExtras(): List<String> = when (this) {
        is Pickup.OrderPlaced -> listOfNotNull(
            modifyOrderDate.formatShortMonthDay(),
            modifyOrderTime?.formatHourMinutesAMPM()
        )
        is Pickup.ReadyForPickup -> when (checkInState) {
            CheckInState.Available -> when (stepState.isFuture()) {
                false -> emptyList()
                // The start time is passed only in the branch where subStatusRes picks the
                // start-time string.
                true -> listOf(checkInStartTime)
            }
            // spotNumber defaults to an empty string, so a Here state built without a spot yields
            // a one-element list holding "".
            CheckInState.Here -> listOf(spotNumber)
            CheckInState.Unavailable -> emptyList()
            CheckInState.OnMyWay -> emptyList()
        }
        is Pickup.InProgress -> emptyList()
        is Pickup.Completed -> emptyList()
        is Delivery.InProgress.Rescheduled -> listOf(displayDate)
        is Delivery.OrderPlaced -> emptyList()
        is Delivery.InProgress -> emptyList()
        is Delivery.Completed -> emptyList()
        is Ship.OrderPlaced -> listOf(totalItemCount.toString())
        is Ship.Shipping -> listOf(shippedItemCount.toString(), totalItemCount.toString())
        is Ship.Delivering -> listOf(deliveredItemCount.toString(), totalItemCount.toString())
        is Ship.Completed -> emptyList()
    }

    /**
     * Pickup.OrderPlaced offers modify only while it is the current step. Delivery.OrderPlaced
     * decides only from its modifiable flag, whatever its stepState.
     */
    val primaryAction: MyPurchasesAction? get() = when (this) {
        is Pickup.OrderPlaced -> when (isCurrentStep) {
            false -> null
            true -> MyPurchasesAction.ModifyEnabled
        }

        is Delivery.OrderPlaced -> when (modifiable) {
            false -> null
            true -> MyPurchasesAction.ModifyEnabled
        }

        is Pickup.ReadyForPickup -> when (checkInState) {
            CheckInState.Unavailable -> null
            // Check-in is live only on the current step; the same state on a past or future step
            // shows the disabled variant.
            CheckInState.Available -> when (stepState) {
                OrderTrackerStepState.Current -> MyPurchasesAction.ImHere
                OrderTrackerStepState.Future, OrderTrackerStepState.Past -> MyPurchasesAction.ImHereDisabled
            }
            // OnMyWay and Here return an action regardless of stepState.
            CheckInState.OnMyWay -> MyPurchasesAction.ImHere
            CheckInState.Here -> MyPurchasesAction.ImHereChangeSpot
        }

        else -> null
    }

    /**
     * A secondary action exists only for ReadyForPickup while check-in is Available. It follows
     * the same current-versus-other split as the primary action.
     */
    val secondaryAction: MyPurchasesAction? get() = when (this) {
        is Pickup.ReadyForPickup -> when (checkInState) {
            CheckInState.Unavailable,
            CheckInState.OnMyWay,
            CheckInState.Here -> null
            CheckInState.Available -> when (stepState) {
                OrderTrackerStepState.Current -> MyPurchasesAction.OnMyWay
                OrderTrackerStepState.Future, OrderTrackerStepState.Past -> MyPurchasesAction.OnMyWayDisabled
            }
        }
        else -> null
    }

    sealed class Pickup private constructor(
        stepState: OrderTrackerStepState,
        isLastStep: Boolean = false
    ) : OrderTrackerStep(stepState, isLastStep) {
        /**
         * The modify date is always required, while the time may be null.
         */
        class OrderPlaced(
            val modifyOrderDate: LocalDate,
            val modifyOrderTime: LocalTime?,
            stepState: OrderTrackerStepState
        ) : OrderTrackerStep(stepState)
        class InProgress(
            stepState: OrderTrackerStepState
        ) : OrderTrackerStep(stepState)
        /**
         * checkInStartTime is only read when check-in is Available and the step is in the future.
         */
        class ReadyForPickup(
            val checkInState: CheckInState,
            val checkInStartTime: String,
            stepState: OrderTrackerStepState,
            val spotNumber: String = ""
        ) : OrderTrackerStep(stepState)
        class Completed(
            stepState: OrderTrackerStepState
        ) : Pickup(stepState, true)
    }

    sealed class Delivery private constructor(
        stepState: OrderTrackerStepState,
        isLastStep: Boolean = false
    ) : OrderTrackerStep(stepState, isLastStep) {
        class OrderPlaced(
            val modifiable: Boolean,
            stepState: OrderTrackerStepState
        ) : Delivery(stepState)
        /**
         * The InProgress variants differ only in their sub-status; they all share the in-progress
         * title.
         */
        sealed class InProgress private constructor(stepState: OrderTrackerStepState) : Delivery(stepState) {
            class ShopperSelected(stepState: OrderTrackerStepState) : InProgress(stepState)
            class ShopperInStore(stepState: OrderTrackerStepState) : InProgress(stepState)
            class OutForDelivery(stepState: OrderTrackerStepState) : InProgress(stepState)
            /**
             * displayDate is the only sub-status argument for a rescheduled delivery.
             */
            class Rescheduled(val displayDate: String, stepState: OrderTrackerStepState) : InProgress(stepState)
            class NoSubStatus(stepState: OrderTrackerStepState) : InProgress(stepState)
        }
        class Completed(stepState: OrderTrackerStepState) : Delivery(stepState, true)
    }

    sealed class Ship private constructor(
        val totalItemCount: Int,
        stepState: OrderTrackerStepState,
        isLastStep: Boolean = false
    ) : OrderTrackerStep(stepState, isLastStep) {
        /**
         * totalItemCount is stored on Ship, so all four Ship classes expose it.
         */
        class OrderPlaced(totalItemCount: Int, stepState: OrderTrackerStepState) :
            Ship(totalItemCount, stepState)
        class Shipping(totalItemCount: Int, val shippedItemCount: Int, stepState: OrderTrackerStepState) :
            Ship(totalItemCount, stepState)
        class Delivering(
            totalItemCount: Int,
            val deliveredItemCount: Int,
            val hasMarketplaceItems: Boolean,
            stepState: OrderTrackerStepState
        ) : Ship(totalItemCount, stepState)
        /**
         * Completed passes 0 as the item count. Its own branches return no extras, so the count is
         * not shown for this step.
         */
        class Completed(stepState: OrderTrackerStepState) :
            Ship(0, stepState, true)
    }

    companion object {
        /**
         * Used as the "no drawable" marker for future-step backgrounds.
         */
        private const val NO_RESOURCE = 0
    }
}

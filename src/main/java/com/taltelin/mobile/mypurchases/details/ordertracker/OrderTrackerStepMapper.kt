/*
 * Turns a purchase's details into the ordered list of steps the order tracker shows. It first asks
 * OrderStateMapper for the order state, then branches on pickup, delivery or ship. Each branch
 * builds a fixed sequence in which steps before the current state are Past, the matching step is
 * Current and later steps are Future. Pickup lists have four steps and delivery lists three. Ship
 * lists have four steps, or three when the purchase has no Taltelin items. Any other state gives
 * an empty list. Toggles are read only to decide whether delivery order-placed steps are
 * modifiable.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker

import com.taltelin.mobile.mypurchases.common.model.orderstate.OrderStateMapper
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.hasTaltelinItems
import com.taltelin.mobile.purchasehistory.model.hasMarketplaceItems
import com.taltelin.mobile.purchasehistory.model.itemsDelivered
import com.taltelin.mobile.purchasehistory.model.itemsShipped
import com.taltelin.mobile.toggle.Toggles

import javax.inject.Inject

/**
 * A mapper class that maps details of a purchase, such as order state or order
 * window, to a list of [OrderTrackerStep]s to be displayed in the order tracker.
 */
class OrderTrackerStepMapper @Inject constructor(
    private val orderStateMapper: OrderStateMapper,
    private val toggles: Toggles
) {
    /**
     * Builds a list of [OrderTrackerStep]s based on the provided [PurchaseDetails].
     */
    fun fromPurchaseDetails(details: PurchaseDetails): List<OrderTrackerStep> {
        // The state is computed once and is then used twice: to choose the branch, and, through
        // smart casts, as the typed argument that the branch builders read extra fields from.
        val orderState = orderStateMapper.fromPurchaseDetails(details)
        return when (orderState) {
            is OrderState.Pickup -> getPickupSteps(details, orderState)
            is OrderState.Delivery -> {
                getDeliverySteps(details, orderState)
            }
            is OrderState.Ship -> getShipSteps(details, orderState)
            else -> {
                // A state that is none of pickup, delivery or ship gets no tracker, so the caller
                // receives an empty list rather than a partial one.
                listOf()
            }
        }
    }

    private fun getPickupSteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Pickup
    ): List<OrderTrackerStep> {
        // This when is an expression with no else branch, so it compiles only because these three
        // cases cover every Pickup subtype.
        return when (orderState) {
            is OrderState.Pickup.Placed -> {
                getPickupPlacedSteps(purchaseDetails, orderState)
            }
            is OrderState.Pickup.InProgress -> {
                getPickupInProgressSteps(purchaseDetails, orderState)
            }
            is OrderState.Pickup.Ready -> {
                getPickupReadySteps(purchaseDetails, orderState)
            }
        }
    }

    /**
     * The order-placed step is Current and the three later steps are Future. The ready step
     * already gets the check-in state and start time here, but no spot number.
     */
    private fun getPickupPlacedSteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Pickup.Placed
    ) = listOf(
        getPickupOrderPlacedStep(purchaseDetails, OrderTrackerStepState.Current),
        OrderTrackerStep.Pickup.InProgress(
            stepState = OrderTrackerStepState.Future
        ),
        OrderTrackerStep.Pickup.ReadyForPickup(
            checkInState = orderState.checkInState,
            checkInStartTime = purchaseDetails.orderWindow.checkInStartTime,
            stepState = OrderTrackerStepState.Future
        ),
        OrderTrackerStep.Pickup.Completed(
            stepState = OrderTrackerStepState.Future
        )
    )

    /**
     * Compared with the placed list, the Current marker moves one step along: order placed becomes
     * Past and in progress becomes Current.
     */
    private fun getPickupInProgressSteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Pickup.InProgress
    ) = listOf(
        getPickupOrderPlacedStep(purchaseDetails, OrderTrackerStepState.Past),
        OrderTrackerStep.Pickup.InProgress(
            stepState = OrderTrackerStepState.Current
        ),
        OrderTrackerStep.Pickup.ReadyForPickup(
            checkInState = orderState.checkInState,
            checkInStartTime = purchaseDetails.orderWindow.checkInStartTime,
            stepState = OrderTrackerStepState.Future
        ),
        OrderTrackerStep.Pickup.Completed(
            stepState = OrderTrackerStepState.Future
        )
    )

    /**
     * This is the only pickup builder that passes the check-in spot, as spotNumber, because it is
     * the only one where the ready step is Current.
     */
    private fun getPickupReadySteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Pickup.Ready
    ) = listOf(
        getPickupOrderPlacedStep(purchaseDetails, OrderTrackerStepState.Past),
        OrderTrackerStep.Pickup.InProgress(
            stepState = OrderTrackerStepState.Past
        ),
        OrderTrackerStep.Pickup.ReadyForPickup(
            checkInState = orderState.checkInState,
            checkInStartTime = purchaseDetails.orderWindow.checkInStartTime,
            stepState = OrderTrackerStepState.Current,
            spotNumber = orderState.checkInSpot
        ),
        OrderTrackerStep.Pickup.Completed(
            stepState = OrderTrackerStepState.Future
        )
    )

    /**
     * All three pickup lists share this builder, so their first step differs only in its step
     * state. The modify-by date uses the store date and falls back to the day before the order
     * window when that date is null. The time is passed through as is, even when it is null.
     */
    private fun getPickupOrderPlacedStep(
        purchaseDetails: PurchaseDetails,
        stepState: OrderTrackerStepState
    ) = OrderTrackerStep.Pickup.OrderPlaced(
        modifyOrderDate = purchaseDetails.modifiableUntilStoreDate
            ?: purchaseDetails.orderWindow.dayBeforeWindowDate,
        modifyOrderTime = purchaseDetails.modifiableUntilStoreTime,
        stepState = stepState
    )

    private fun getDeliverySteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Delivery
    ): List<OrderTrackerStep> {
        // Placed is matched by equality. Every other delivery state falls through to the
        // in-progress list, in which the order-placed step is Past.
        return if (orderState == OrderState.Delivery.Placed) {
            listOf(
                OrderTrackerStep.Delivery.OrderPlaced(
                    modifiable = purchaseDetails.isCheckoutV2Modifiable(toggles),
                    stepState = OrderTrackerStepState.Current
                ),
                OrderTrackerStep.Delivery.InProgress.NoSubStatus(OrderTrackerStepState.Future),
                OrderTrackerStep.Delivery.Completed(
                    stepState = OrderTrackerStepState.Future
                )
            )
        } else {
            getDeliveryInProgressSteps(purchaseDetails, orderState)
        }
    }

    private fun getDeliveryInProgressSteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Delivery
    ): List<OrderTrackerStep> {
        // Picks the middle step's subtype from the delivery state. For example, OutForDelivery
        // gives InProgress.OutForDelivery marked Current. Rescheduled copies the state's
        // displayTime into the step's displayDate. Any state not listed here maps to NoSubStatus.
        val inProgressStep = when (orderState) {
            OrderState.Delivery.ShopperSelected -> {
                OrderTrackerStep.Delivery.InProgress.ShopperSelected(
                    stepState = OrderTrackerStepState.Current
                )
            }
            OrderState.Delivery.ShopperInStore -> {
                OrderTrackerStep.Delivery.InProgress.ShopperInStore(
                    stepState = OrderTrackerStepState.Current
                )
            }
            OrderState.Delivery.OutForDelivery -> {
                OrderTrackerStep.Delivery.InProgress.OutForDelivery(
                    stepState = OrderTrackerStepState.Current
                )
            }
            is OrderState.Delivery.Rescheduled -> {
                OrderTrackerStep.Delivery.InProgress.Rescheduled(
                    displayDate = orderState.displayTime,
                    stepState = OrderTrackerStepState.Current
                )
            }
            else -> {
                OrderTrackerStep.Delivery.InProgress.NoSubStatus(OrderTrackerStepState.Current)
            }
        }
        // Only the middle step varies between delivery states. Order placed is Past, and its
        // modifiable flag is computed the same way as in the placed list.
        return listOf(
            OrderTrackerStep.Delivery.OrderPlaced(
                modifiable = purchaseDetails.isCheckoutV2Modifiable(toggles),
                stepState = OrderTrackerStepState.Past
            ),
            inProgressStep,
            OrderTrackerStep.Delivery.Completed(
                stepState = OrderTrackerStepState.Future
            )
        )
    }

    private fun getShipSteps(
        purchaseDetails: PurchaseDetails,
        orderState: OrderState.Ship
    ): List<OrderTrackerStep.Ship> {
        // Each ship state moves the Current marker one step further along. The four arguments are,
        // in order, the states for order placed, shipping, delivering and completed.
        return when (orderState) {
            is OrderState.Ship.Preparing -> {
                getShipStepsWithState(
                    purchaseDetails,
                    OrderTrackerStepState.Current,
                    OrderTrackerStepState.Future,
                    OrderTrackerStepState.Future,
                    OrderTrackerStepState.Future
                )
            }
            is OrderState.Ship.Shipping -> {
                getShipStepsWithState(
                    purchaseDetails,
                    OrderTrackerStepState.Past,
                    OrderTrackerStepState.Current,
                    OrderTrackerStepState.Future,
                    OrderTrackerStepState.Future
                )
            }
            is OrderState.Ship.Delivering -> {
                getShipStepsWithState(
                    purchaseDetails,
                    OrderTrackerStepState.Past,
                    OrderTrackerStepState.Past,
                    OrderTrackerStepState.Current,
                    OrderTrackerStepState.Future
                )
            }
        }
    }

    private fun getShipStepsWithState(
        purchaseDetails: PurchaseDetails,
        orderPlacedStepState: OrderTrackerStepState,
        orderShippedStepState: OrderTrackerStepState,
        marketplaceDeliveringStepState: OrderTrackerStepState,
        completedStepState: OrderTrackerStepState
    ): List<OrderTrackerStep.Ship> {
        // A mutable list is used so that the optional delivering step can be inserted between
        // shipping and completed.
        return mutableListOf(
            OrderTrackerStep.Ship.OrderPlaced(
                totalItemCount = purchaseDetails.orderSummary.itemsCount,
                stepState = orderPlacedStepState
            ),
            OrderTrackerStep.Ship.Shipping(
                totalItemCount = purchaseDetails.orderSummary.itemsCount,
                shippedItemCount = purchaseDetails.itemsShipped,
                stepState = orderShippedStepState
            )
        ).apply {
            // The delivering step is added only when the purchase has Taltelin items, so a ship
            // order without them shows three steps instead of four, for example placed, shipping,
            // completed.
            if (purchaseDetails.hasTaltelinItems) {
                add(
                    OrderTrackerStep.Ship.Delivering(
                        totalItemCount = purchaseDetails.orderSummary.itemsCount,
                        deliveredItemCount = purchaseDetails.itemsDelivered,
                        hasMarketplaceItems = purchaseDetails.hasMarketplaceItems,
                        stepState = marketplaceDeliveringStepState
                    )
                )
            }
            // Completed is appended after the optional delivering step, so it stays last whether
            // the list holds three entries or four.
            add(
                OrderTrackerStep.Ship.Completed(
                    stepState = completedStepState
                )
            )
        }
    }
}

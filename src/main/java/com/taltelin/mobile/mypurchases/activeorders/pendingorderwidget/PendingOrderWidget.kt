/*
 * A card that shows a pending order's header, icon, segmented progress bar, time and place, a
 * status line and up to two action buttons, and reports taps to a Host. bind fills every view from
 * one PendingOrderPrompt. The extension properties at the end derive the header, status string,
 * status arguments, progress step and both button actions from the prompt's order state. Their
 * branches pair up, for example a status string with the arguments it expects. Click listeners
 * exist only after bind has run.
 */
package com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.taltelin.mobile.components.extensions.formatHourMinutesAMPM
import com.taltelin.mobile.components.extensions.formatShortMonthDay
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.bindButtonWithAction
import com.taltelin.mobile.mypurchases.activeorders.model.OrderProgress
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar
import com.taltelin.mobile.mypurchases.databinding.PendingOrderWidgetBinding
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.CheckInState
import com.taltelin.mobile.purchasehistory.model.OrderState
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.WidgetData
import com.taltelin.mobile.ui.extensions.setText
import kotlin.jvm.JvmOverloads

/**
 * Displays the status / progress of an order along with actions the customer can take to resolve
 * the pending state.
 */
class PendingOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card itself.
     */
    val binding = PendingOrderWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Sets each view from the prompt on every call. Position defaults to -1 and is only handed
     * back to the host with each button action.
     */
    fun bind(data: WidgetData.PendingOrderPrompt, host: Host, position: Int = -1) {
        binding.header.setText(getHeaderRes(data))
        binding.icon.setImageResource(data.purchaseType.iconRes)
        binding.progressBar.progress = getOrderProgress(data).percentage
        binding.progressBar.dots = SegmentedProgressBar.Dot.dotsForPurchaseType(data.purchaseType)
        // With a location, the template combines the window text and the location; without one,
        // the subheader shows the window text alone.
        binding.subHeader.text = data.displayLocation?.let { location ->
            context.getString(
                R.string.pending_order_widget_time_location_template,
                data.orderWindowDisplayDateTime,
                location
            )
        } ?: data.orderWindowDisplayDateTime
        // The spread array supplies the status string's format arguments; for a Ready pickup
        // checked in Here, that is the single check-in spot.
        binding.statusMessage.setText(
            getSubStatusRes(data),
            *getStateMessageExtra(data)
        )
        with(binding.primaryButton) {
            // isInvisible hides the button but keeps its layout space, whereas isVisible false
            // removes a view from the layout.
            isInvisible = getPrimaryAction(data) == null
            getPrimaryAction(data)?.let { action ->
                bindButtonWithAction(this, action) {
                    // The host receives data.details, the action and the position, and decides
                    // what the action does.
                    host.handleMyPurchasesAction(data.details, action, position)
                }
            }
        }

        with(binding.orderDetailsLink) {
            // The order-details link shows only when there is no secondary action.
            isVisible = getSecondaryAction(data) == null
        }

        with(binding.secondaryButton) {
            isInvisible = getSecondaryAction(data) == null
            getSecondaryAction(data)?.let { action ->
                bindButtonWithAction(this, action) {
                    host.handleMyPurchasesAction(data.details, action, position)
                }
            }
        }

        with(binding) {
            // The whole card and the link both open order details for the same data.orderSummary.
            pendingOrderWidget.setOnClickListener {
                host.navigateToOrderDetails(orderSummary = data.orderSummary)
            }
            orderDetailsLink.setOnClickListener {
                host.navigateToOrderDetails(orderSummary = data.orderSummary)
            }
        }
    }

    /**
     * Implemented by the widget's owner. details may be null, and position is whatever was passed
     * to bind.
     */
    interface Host {
        fun handleMyPurchasesAction(
            details: PurchaseDetails?,
            action: MyPurchasesAction,
            position: Int,
        )

        fun navigateToOrderDetails(orderSummary: OrderSummary)
    }
}

/**
 * Builds the status string's format arguments for each state. For a placed pickup, listOfNotNull
 * drops a missing time and leaves only the date, which pairs with the fallback substatus string
 * chosen when displayTime is null. States that need no arguments get an empty array.
 */
val WidgetData.PendingOrderPrompt.stateMessageExtra: Array<String>
    get() = when (state) {
        is OrderState.Pickup.Placed -> listOfNotNull(
            (state as OrderState.Pickup.Placed).displayDate.formatShortMonthDay(),
            (state as OrderState.Pickup.Placed).displayTime?.formatHourMinutesAMPM()
        )
        is OrderState.Pickup.Ready -> {
            // Only Here supplies the check-in spot; the other Ready check-in states pass no
            // arguments.
            if ((state as OrderState.Pickup.Ready).checkInState == CheckInState.Here) {
                listOf((state as OrderState.Pickup.Ready).checkInSpot)
            } else {
                listOf()
            }
        }
        is OrderState.Pickup.InProgress -> {
            // Only Available supplies onMyWayAvailableTime, matching the in-progress
            // check-in-available substatus string.
            if ((state as OrderState.Pickup.InProgress).checkInState == CheckInState.Available) {
                listOf((state as OrderState.Pickup.InProgress).onMyWayAvailableTime)
            } else {
                listOf()
            }
        }
        is OrderState.Delivery.Rescheduled -> listOf((state as OrderState.Delivery.Rescheduled).displayTime)
        is OrderState.Ship.Preparing -> listOf((state as OrderState.Ship.Preparing).totalItemCount.toString())
        is OrderState.Ship.Shipping -> listOf(
            (state as OrderState.Ship.Shipping).shippedItemCount.toString(),
            (state as OrderState.Ship.Shipping).totalItemCount.toString()
        )
        is OrderState.Ship.Delivering -> listOf(
            (state as OrderState.Ship.Delivering).deliveredItemCount.toString(),
            (state as OrderState.Ship.Delivering).totalItemCount.toString()
        )
        else -> listOf()
    }.toTypedArray()

/**
 * Chooses the first button's action, where null hides that button. A placed pickup gets
 * ModifyEnabled. An in-progress pickup gets ImHereDisabled only while check-in is Available. A
 * delivery gets ModifyEnabled only while it is modifiable. Shipping orders never get an action.
 */
val WidgetData.PendingOrderPrompt.primaryAction: MyPurchasesAction?
    get() = when (state) {
        is OrderState.Pickup.Placed -> MyPurchasesAction.ModifyEnabled
        is OrderState.Pickup.InProgress -> when ((state as OrderState.Pickup.InProgress).checkInState) {
            CheckInState.Available -> MyPurchasesAction.ImHereDisabled
            else -> null
        }
        is OrderState.Pickup.Ready -> {
            when ((state as OrderState.Pickup.Ready).checkInState) {
                // Available and OnMyWay share ImHere, while Here switches to ImHereChangeSpot; any
                // other check-in state leaves no primary button.
                CheckInState.Available, CheckInState.OnMyWay -> MyPurchasesAction.ImHere
                CheckInState.Here -> MyPurchasesAction.ImHereChangeSpot
                else -> null
            }
        }
        is OrderState.Delivery -> {
            // The check reads the modifiable flag on the Delivery type, so every Delivery subtype
            // is covered by this one branch.
            if ((state as OrderState.Delivery).modifiable) {
                MyPurchasesAction.ModifyEnabled
            } else null
        }
        else -> null
    }

/**
 * Chooses the second button's action. Only pickups with check-in Available get one:
 * OnMyWayDisabled while in progress and OnMyWay when ready. Every other state hides the button,
 * which lets the order-details link show.
 */
val WidgetData.PendingOrderPrompt.secondaryAction: MyPurchasesAction?
    get() = when (state) {
        is OrderState.Pickup.InProgress -> when ((state as OrderState.Pickup.InProgress).checkInState) {
            CheckInState.Available -> MyPurchasesAction.OnMyWayDisabled
            else -> null
        }
        is OrderState.Pickup.Ready -> {
            when ((state as OrderState.Pickup.Ready).checkInState) {
                CheckInState.Available -> MyPurchasesAction.OnMyWay
                else -> null
            }
        }
        else -> null
    }

/**
 * Branch order matters: Delivery.Placed and Ship.Preparing come before the broader Delivery and
 * Ship type checks, which would otherwise catch them. The when has no else, so an OrderState
 * subtype left uncovered stops compilation.
 */
@get:StringRes
val WidgetData.PendingOrderPrompt.headerRes: Int
    get() = when (state) {
        is OrderState.Pickup.Placed -> R.string.pending_order_state_header_pickup_placed
        is OrderState.Pickup.InProgress -> R.string.pending_order_state_header_pickup_in_progress
        is OrderState.Pickup.Ready -> R.string.pending_order_state_header_pickup_ready
        OrderState.Delivery.Placed -> R.string.pending_order_state_header_delivery_placed
        is OrderState.Delivery -> R.string.pending_order_state_header_delivery_in_progress
        is OrderState.Ship.Preparing -> R.string.pending_order_state_header_ship_placed
        is OrderState.Ship ->  R.string.pending_order_state_header_ship_in_progress
    }

/**
 * A ready pickup checked in Here gives Ninety, so the bar fills to 90. A placed delivery gives
 * Twenty, so it fills to 20. Ready pickups step from 75, to 80 for OnMyWay, to 90 for Here.
 */
val WidgetData.PendingOrderPrompt.orderProgress: OrderProgress
    get() = when (state) {
        is OrderState.Pickup.Placed -> OrderProgress.TwentyFive
        is OrderState.Pickup.InProgress -> OrderProgress.Fifty
        is OrderState.Pickup.Ready -> {
            when ((state as OrderState.Pickup.Ready).checkInState) {
                CheckInState.OnMyWay -> OrderProgress.Eighty
                CheckInState.Here -> OrderProgress.Ninety
                else -> OrderProgress.SeventyFive
            }
        }
        OrderState.Delivery.Placed -> OrderProgress.Twenty
        // NotModifiable, Rescheduled and ShopperSelected all share the 40 percent step.
        OrderState.Delivery.NotModifiable, is OrderState.Delivery.Rescheduled, OrderState.Delivery.ShopperSelected -> OrderProgress.Fourty
        OrderState.Delivery.ShopperInStore -> OrderProgress.Sixty
        OrderState.Delivery.OutForDelivery -> OrderProgress.Eighty
        is OrderState.Ship.Preparing -> OrderProgress.TwentyFive
        is OrderState.Ship.Shipping -> OrderProgress.Fifty
        is OrderState.Ship.Delivering -> OrderProgress.SeventyFive
    }

/**
 * Each string chosen here expects the arguments built for the same state by stateMessageExtra.
 */
@get:StringRes
val WidgetData.PendingOrderPrompt.subStatusRes: Int
    get() = when (state) {
        is OrderState.Pickup.Placed -> {
            // A missing display time picks the fallback string, which receives only the date
            // argument.
            if ((state as OrderState.Pickup.Placed).displayTime != null) {
                R.string.pending_order_state_substatus_pickup_placed
            } else R.string.pending_order_state_substatus_pickup_placed_fallback
        }
        is OrderState.Pickup.InProgress -> {
            when ((state as OrderState.Pickup.InProgress).checkInState) {
                CheckInState.Available -> R.string.pending_order_state_substatus_pickup_order_in_progress_checkin_available
                else -> R.string.pending_order_state_substatus_pickup_order_in_progress_checkin_unavailable
            }
        }
        is OrderState.Pickup.Ready -> {
            when ((state as OrderState.Pickup.Ready).checkInState) {
                CheckInState.Available -> R.string.pending_order_state_substatus_pickup_checkin_available
                CheckInState.OnMyWay -> R.string.pending_order_state_substatus_pickup_checkin_on_my_way
                CheckInState.Here -> R.string.pending_order_state_substatus_pickup_checkin_here
                else -> R.string.pending_order_state_substatus_pickup_checkin_unavailable
            }
        }
        OrderState.Delivery.Placed -> R.string.pending_order_state_substatus_delivery_placed
        OrderState.Delivery.NotModifiable -> R.string.pending_order_state_substatus_delivery_not_modifiable
        OrderState.Delivery.ShopperSelected -> R.string.pending_order_state_substatus_delivery_shopper_selected
        OrderState.Delivery.ShopperInStore -> R.string.pending_order_state_substatus_delivery_shopper_in_store
        OrderState.Delivery.OutForDelivery -> R.string.pending_order_state_substatus_delivery_out_for_delivery
        is OrderState.Delivery.Rescheduled -> R.string.pending_order_state_substatus_delivery_rescheduled
        is OrderState.Ship.Preparing -> R.string.pending_order_substatus_state_ship_preparing
        is OrderState.Ship.Shipping -> R.string.pending_order_substatus_state_ship_shipping
        is OrderState.Ship.Delivering -> R.string.pending_order_substatus_state_ship_delivering
    }

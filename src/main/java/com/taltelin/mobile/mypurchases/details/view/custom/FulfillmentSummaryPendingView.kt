/*
 * Renders a pending order's FulfillmentSummary as a scheduled window, a sub-status callout, a
 * handoff location, a total with item count, savings, an order reference number and a transaction
 * date. setFulfillmentSummary is the main entry point and calls the other setters in order. It
 * stores isShip before setTotal and setItemsCount run, because both read that flag to choose
 * colors, click behavior and plural strings. The pickup location, host callbacks and add-all
 * button are bound separately through setupLocationView, bindHost and bindAddAllButton. Child
 * views are looked up by id on every call rather than cached.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.components.extensions.formatHourAMPM
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.postorder.widget.OrderHandoffLocationView
import com.taltelin.mobile.purchasehistory.model.DeliverySubStatus
import com.taltelin.mobile.purchasehistory.model.FulfillmentSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.dialog.AlertModal
import com.taltelin.mobile.ui.extensions.setPrice
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.ui.extensions.setText

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class FulfillmentSummaryPendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseFulfillmentSummaryView {

    /**
     * Callbacks supplied by the owner. onCancelClicked fires from the cancel button.
     * onCalendarLinkClick fires from the scheduling container, and only after bindHost is called
     * with showCalendar true.
     */
    interface Host {
        fun onCancelClicked()
        fun onCalendarLinkClick()
    }

    /**
     * Written only by setFulfillmentSummary. setTotal and setItemsCount called before any summary
     * is bound treat the order as non-ship, because the default is false.
     */
    private var isShip: Boolean = false
    init {
        // Inflates the layout with this LinearLayout as the root, so every findViewById below
        // resolves against its children.
        inflate(context, R.layout.fulfillment_summary_pending, this)
    }

    /**
     * Binds the given [summary] to this view.
     */
    override fun setFulfillmentSummary(summary: FulfillmentSummary) {
        // We set the window ONLY if date, start time and end time are all provided
        summary.windowDate?.let { date ->
            summary.windowStartTime?.let { startTime ->
                summary.windowEndTime?.let { endTime ->
                    setTimeSlot(date, startTime, endTime)
                }
            }
        }
        // Must be assigned before setTotal and setItemsCount further down, since both branch on
        // it.
        isShip = summary.purchaseType.isShip

        // A null sub-status hides the callout entirely.
        if (summary.deliverySubStatus == null) {
            findViewById<LinearLayout>(R.id.delivery_callout).visibility = GONE
        } else {
            when (summary.deliverySubStatus) {
                DeliverySubStatus.Rescheduled -> {
                    // The rescheduled callout is filled only when all three window fields exist.
                    // Otherwise the callout keeps whatever visibility the layout or an earlier
                    // bind left it with.
                    if (summary.windowDate != null && summary.windowStartTime != null && summary.windowEndTime != null) {
                        // The pattern yields an abbreviated month, the day and a trailing comma,
                        // such as "Mar 5,", which is passed into the rescheduled template.
                        val dateFormatter = DateTimeFormatter.ofPattern("MMM d,")
                        // The !! cannot throw here because the enclosing condition already checked
                        // both times for null.
                        val startTimeCharSeq = summary.windowStartTime!!.formatHourAMPM()
                        val endTimeCharSeq = summary.windowEndTime!!.formatHourAMPM()
                        val rescheduledDelivery = context.getString(
                            R.string.fulfillment_pending_rescheduled_window,
                            dateFormatter.format(summary.windowDate),
                            startTimeCharSeq, endTimeCharSeq
                        )
                        findViewById<LinearLayout>(R.id.delivery_callout).visibility = VISIBLE
                        // Both the icon tint and the text color use the inkNegative theme
                        // attribute resolved from the context.
                        findViewById<ImageView>(R.id.delivery_callout_icon)
                            .setColorFilter(context.resolveColorAttribute(R.attr.inkNegative), PorterDuff.Mode.SRC_IN)
                        findViewById<TextView>(R.id.delivery_callout_text).text = rescheduledDelivery
                        findViewById<TextView>(R.id.delivery_callout_text)
                            .setTextColor(context.resolveColorAttribute(R.attr.inkNegative))
                    }
                }
                else -> {
                    findViewById<LinearLayout>(R.id.delivery_callout).visibility = VISIBLE
                    // For any other sub-status the callout is shown and its text comes from
                    // displayTextRes. A null resource leaves the previously set text in place.
                    summary.deliverySubStatus?.displayTextRes?.let {
                        findViewById<TextView>(R.id.delivery_callout_text).setText(
                            it
                        )
                    }
                }
            }
        }

        // Runs before the location setup. It hides the date, time and calendar link for ship
        // orders and picks the header text.
        setPurchaseType(summary.purchaseType)
        // set the handoff location for delivery and ship orders
        if (summary.purchaseType.isDelivery) {
            findViewById<OrderHandoffLocationView>(R.id.order_details_location_view)
                .setupForDelivery(summary.address)
        } else if (summary.purchaseType.isShip) {
            findViewById<OrderHandoffLocationView>(R.id.order_details_location_view)
                .setupForShip(summary.address)
        }

        setTotal(summary.total)
        setItemsCount(summary.itemCount)

        setSavings(summary.savings)
        setReferenceNumber(summary.referenceNumber)
        setTransactionDate(summary.date)
    }

    /**
     * Sets the base FulfillmentSummaryPending [total] text
     * NOTE: Uses Ink Action and shows the price disclaimer on click, but uses ink default for ship orders
     */
    override fun setTotal(total: Double) {
        // Non-ship totals use the action ink color and open the price disclaimer dialog on tap.
        // Ship totals use the default ink color.
        findViewById<TextView>(R.id.fulfillment_pending_price_value).setPrice(total)

        if (isShip) {
            findViewById<TextView>(R.id.fulfillment_pending_price_value)
                .setTextColor(context.resolveColorAttribute(R.attr.inkDefault))
        } else {
            findViewById<TextView>(R.id.fulfillment_pending_price_value)
                .setTextColor(context.resolveColorAttribute(R.attr.inkAction))
            findViewById<TextView>(R.id.fulfillment_pending_price_value).setOnClickListener {
                AlertModal.buildPriceDisclaimerAlertDialog(context).show()
            }
        }
    }

    /**
     * Sets the base FulfillmentSummaryPending [itemsCount] text indicating the number of items in the Order
     */
    override fun setItemsCount(count: Int) {
        // Chooses the ship or non-ship plural resource. The count serves both as the quantity that
        // selects the plural form and as the format argument, so 1 selects the singular form and
        // prints "1".
        findViewById<TextView>(R.id.fulfillment_pending_price_label).setQuantityText(
            if (isShip)
                R.plurals.fulfillment_pending_total_template_ship
            else
                R.plurals.fulfillment_pending_total_template,
            count,
            count)
    }

    /**
     * Sets up the handoff view for pickup, passing the store and telemeter along with a fixed
     * analytics page and component name.
     */
    fun setupLocationView(store: TaltelinStore, telemeter: Telemeter) {
        findViewById<OrderHandoffLocationView>(R.id.order_details_location_view)
            .setupForPickup(
                store,
                telemeter,
                AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                ComponentName.OrderDetails
            )
    }

    private fun setSavings(totalSavings: Double) {
        // Savings of zero or less leave the group at its layout visibility. This method only ever
        // shows the group and never hides it.
        if (totalSavings > 0.0) {
            findViewById<TextView>(R.id.fulfillment_pending_savings_value).setPrice(totalSavings)
            findViewById<Group>(R.id.fulfillment_pending_savings_group).visibility = View.VISIBLE
        }
    }

    /**
     * A null reference number leaves the order-number view at its layout visibility. Otherwise the
     * view shows the number through the order number template.
     */
    private fun setReferenceNumber(referenceNumber: String?) {
        if (referenceNumber != null) {
            findViewById<TextView>(R.id.fulfillment_pending_order_number)
                .apply {
                    text = referenceNumber
                    setText(R.string.my_purchases_order_number_template, referenceNumber)
                }
            findViewById<TextView>(R.id.fulfillment_pending_order_number).visibility = View.VISIBLE
        }
    }

    private fun setTransactionDate(date: LocalDate) {
        // The date is formatted with formatLong and inserted into the order date template.
        findViewById<TextView>(R.id.fulfillment_pending_order_date).setText(
            R.string.my_purchases_order_date_template,
            date.formatLong()
        )
    }

    /**
     * Shows or hides the add-all button and invokes [onClick] when it is clicked
     */
    override fun bindAddAllButton(isAddable: Boolean, onClick: () -> Unit) {
        // Visibility follows isAddable. The click listener is attached in both cases and forwards
        // to onClick.
        findViewById<Button>(R.id.fulfillment_add_all_button).also {
            it.visibility = if (isAddable) View.VISIBLE else View.GONE
            it.setOnClickListener { onClick.invoke() }
        }
    }

    private fun setPurchaseType(purchaseType: PurchaseType) {
        // Ship orders hide the date, time and calendar link, and every other type shows them.
        findViewById<TextView>(R.id.fulfillment_pending_date).visibility =
            if (purchaseType.isShip) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.fulfillment_pending_time).visibility =
            if (purchaseType.isShip) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.fulfillment_pending_calendar_link).visibility =
            if (!purchaseType.isShip) View.VISIBLE else View.GONE
        // Delivery is checked first and shows the arriving text. Ship shows the thank-you text.
        // Any other type formats the scheduling header template with the PurchaseType itself as
        // the argument.
        findViewById<TextView>(R.id.fulfillment_pending_scheduling_header).text =
            if (purchaseType.isDelivery) context.getString(R.string.fulfillment_arriving)
            else if (purchaseType.isShip) context.getString(R.string.fulfillment_thank_you)
            else context.getString(R.string.my_purchases_details_scheduling_header, purchaseType)
    }

    /**
     * Called only from setFulfillmentSummary, and only when the date, start time and end time are
     * all non-null.
     */
    private fun setTimeSlot(date: LocalDate, startTime: LocalTime, endTime: LocalTime) {
        findViewById<TextView>(R.id.fulfillment_pending_date).text = date.formatLong()
        val timeSlot = context.getString(
            R.string.fulfillment_pending_time_window,
            startTime.formatHourAMPM(),
            endTime.formatHourAMPM()
        )
        findViewById<TextView>(R.id.fulfillment_pending_time).text = timeSlot
        // Each hyphen becomes "and" for accessibility, so a window rendered as "9AM - 11AM" is
        // read as "9AM and 11AM".
        findViewById<TextView>(R.id.fulfillment_pending_time).contentDescription =
            timeSlot.replace("-", "and").trim()
    }

    /**
     * Binds a [Host] implementation and visibility for the "CANCEL ORDER" button, and forwards
     * scheduling container clicks to the host when [showCalendar] is true.
     */
    fun bindHost(isCancelable: Boolean, showCalendar: Boolean, host: Host) {
        // Visibility follows isCancelable, while the listener that calls host.onCancelClicked is
        // attached either way.
        findViewById<Button>(R.id.fulfillment_cancel_button).also {
            it.visibility = if (isCancelable) View.VISIBLE else View.GONE
            it.setOnClickListener { host.onCancelClicked() }
        }

        // When showCalendar is false, no listener is set, so any listener attached earlier to the
        // container stays in place.
        if (showCalendar) {
            findViewById<LinearLayout>(R.id.fulfillment_pending_scheduling_container).setOnClickListener {
                host.onCalendarLinkClick()
            }
        }
    }

}
